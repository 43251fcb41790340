/*
 * Turns floats into display strings, either with a cap on decimal places or with grouped
 * thousands, and turns a rating into an integer score.
 */
package app.format;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public abstract class FloatFormatsKt {
    public static final String formatOneDecimal(float f) {
        // "#.#" keeps at most one fraction digit and drops trailing zeros, so 3.0f gives "3" and
        // 2.46f gives "2.5". A comma decimal separator from the locale is then replaced, so the
        // output always uses a dot.
        String strFormat = new DecimalFormat("#.#").format(Float.valueOf(f));
        Intrinsics.checkNotNullExpressionValue(strFormat, "decimalFormat.format(this)");
        return StringsKt.replace(strFormat, ",", ".", false);
    }

    public static final String formatThreeDecimals(float f) {
        String strFormat = new DecimalFormat("#.###").format(Float.valueOf(f));
        Intrinsics.checkNotNullExpressionValue(strFormat, "decimalFormat.format(this)");
        return StringsKt.replace(strFormat, ",", ".", false);
    }

    public static final String formatWithSpaces(float f) {
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        // Only the grouping separator is changed and the decimal separator stays the locale
        // default; with a typical default pattern, 1234567f becomes "1 234 567".
        decimalFormatSymbols.setGroupingSeparator(' ');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        String string = decimalFormat.format(Float.valueOf(f)).toString();
        return string;
    }

    public static final int toScore(float f) {
        // Scales a value out of 5 to a value out of 100: 4.5f gives 450 / 5 = 90. The int cast
        // truncates, so 4.47f gives about 89.4 and ends up as 89.
        return (int) ((f * 100) / 5);
    }
}
