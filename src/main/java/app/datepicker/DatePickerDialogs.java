/*
 * Builds and shows a Material date picker preselected to a given UTC millisecond value, optionally
 * barring days after today, and passes the confirmed selection to a caller's callback.
 */
package app.datepicker;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class DatePickerDialogs {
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
        // selection is in UTC milliseconds, as MaterialDatePicker's date mode expects; it marks
        // the day highlighted on open.
        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker().setSelection(selection);
        if (limitToToday) {
            // The backward validator is anchored at today's UTC midnight, so every later day shows
            // as disabled.
            builder.setCalendarConstraints(new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.before(MaterialDatePicker.todayInUtcMilliseconds()))
                .build());
        }
        final MaterialDatePicker dialog = builder
            .build();
        // The callback receives the selected day as a Long of UTC milliseconds and runs only on
        // confirm, not on cancel or dismiss.
        dialog.addOnPositiveButtonClickListener(obj -> {
            onPositiveButtonBlock.invoke(obj);
        });
        // Uses the same tag the lookup above checks, which is what lets a later call find this
        // dialog.
        dialog.show(fragmentManager, "PICK_DATE_DIALOG_FRAGMENT");
    }
}
