/*
 * Holds a character sequence that starts empty, rejects null on set and reports each new value's
 * length through notifyChanged.
 */
package aldaRix;

import kotlin.jvm.internal.Intrinsics;

public final class AldaRix extends ObservableField {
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
