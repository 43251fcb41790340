/*
 * Keeps a character sequence, initially empty, and on every set checks for null, then notifies
 * listeners with the new length.
 */
package aldaRix;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableCharSequenceState extends ObservableField {
    public CharSequence text = "";

    @Override
    public CharSequence getText() {
        return this.text;
    }

    @Override
    public void setText(CharSequence value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.text = value;
        this.notifyChanged(value.length());
    }
}
