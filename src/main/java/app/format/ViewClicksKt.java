/*
 * Attaches a click listener that ignores repeat taps within an interval. The last handled time is
 * kept inside each listener, so every view has its own timer.
 */
package app.format;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewClicksKt {
    public static final void setOnDebouncedClick(final View view, final long interval, final Function0 zeroArgAction) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(zeroArgAction, "action");
        view.setOnClickListener(new View.OnClickListener() {
            public long lastClickTime;

            @Override // android.view.View.OnClickListener
            public void onClick(View clickedView) {
                Intrinsics.checkNotNullParameter(clickedView, "v");
                // Clicks arriving within the interval after the last handled one are ignored
                if (SystemClock.elapsedRealtime() - this.lastClickTime < interval) {
                    return;
                }
                zeroArgAction.invoke();
                // The time is recorded after the action returns, so the blocked window is measured
                // from when the action finishes, and a slow action lengthens it.
                this.lastClickTime = SystemClock.elapsedRealtime();
            }
        });
    }

    /**
     * Kotlin default-argument bridge: if bit 0 of the mask is set, interval was left out and
     * becomes 600 ms.
     */
    public static /* synthetic */ void setOnDebouncedClick$default(View view, long interval, Function0 zeroArgAction, int i, Object obj) {
        if ((i & 1) != 0) {
            interval = 600;
        }
        setOnDebouncedClick(view, interval, zeroArgAction);
    }
}
