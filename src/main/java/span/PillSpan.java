/*
 * Replacement span that draws its text inside a rounded outline in backgroundColor, padded on both
 * sides. getSize reserves the horizontal space. draw then paints the outline and the text with the
 * shared Paint, and chooseHeight leaves line metrics unchanged.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class PillSpan extends ReplacementSpan implements LineHeightSpan {
    public final int backgroundColor;
    public final int textColor;
    public final float textSize;
    public final float strokeWidth;
    public final float cornerRadius;
    public final int padding;

    public PillSpan(int backgroundColor, int textColor, float textSize,
                    float strokeWidth, float cornerRadius, int padding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Width is the text width plus padding on each side, so 40px of text with padding 8
        // reserves 56px. Measured with the paint's current text size; fm is left untouched.
        return (int) (padding + paint.measureText(text, start, end) + padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The passed paint is changed in place; its color, text size, style and stroke width stay
        // changed after draw returns.
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        // The outline is inset vertically by strokeWidth - 1 and reaches strokeWidth past the
        // padded text width; with strokeWidth 1 the inset is 0.
        RectF rect = new RectF(x, top + (strokeWidth - 1), x + paint.measureText(text, start, end) + (padding * 2) + strokeWidth, bottom - (strokeWidth - 1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // Text starts after the stroke inset plus the left padding and sits padding / 2 above the
        // baseline; with integer division, padding 5 lifts it by 2px.
        canvas.drawText(text, start, end, x + (strokeWidth - 1) + padding, y - (padding / 2), paint);
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {}
}
