package app.datepicker;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.a_2;
import com.google.android.material.datepicker.g_2;
import com.google.android.material.datepicker.k_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class DatePickerDialogs {
    /**
     * selection is passed to the picker as its initial value. With limitToToday, calendar
     * constraints built from today are applied.
     */
    public static final void showDatePicker(
        FragmentManager fragmentManager,
        long selection,
        boolean limitToToday,
        final Function1 onPositiveButtonBlock) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(onPositiveButtonBlock, "onPositiveButtonBlock");
        // Only one picker dialog may be shown at a time.
        if (fragmentManager.findFragmentByTag("PICK_DATE_DIALOG_FRAGMENT") != null) {
            return;
        }
        k_2.e_2 builder = k_2.e_2.c().e(selection);
        if (limitToToday) {
            builder.d(new a_2.b_2()
                .c(g_2.a(k_2.e0()))
                .a());
        }
        final k_2 dialog = builder
            .a();
        // The selected value is forwarded unchanged to onPositiveButtonBlock.
        dialog.Q(obj -> {
            onPositiveButtonBlock.invoke(obj);
        });
        // The same tag must be used here and in the lookup above, or the duplicate check stops
        // working.
        dialog.H(fragmentManager, "PICK_DATE_DIALOG_FRAGMENT");
    }
}
