/*
 * Text span that paints its range in the paint's link color with underlining turned off, despite
 * extending UnderlineSpan.
 */
package span;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import kotlin.jvm.internal.Intrinsics;

public final class LinkStyleSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
