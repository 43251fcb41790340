/*
 * Stores a character sequence, empty at first, and on each non-null assignment passes the new
 * length to notifyChanged.
 */
package aldaRix;

import kotlin.jvm.internal.Intrinsics;

public final class AldaRixBinding extends ObservableField {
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
