/*
 * Formats LocalDate values with two shared patterns and converts a date to epoch milliseconds.
 * Both formatters are built once in the static initializer and reused by every call, which works
 * because DateTimeFormatter is immutable and can be shared across threads.
 */
package app.format;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class DateFormatsKt {
    /**
     * Day and month as two digits and year as four, separated by dots.
     */
    public static final DateTimeFormatter dotDateFormat;
    /**
     * MMMM prints the full month name in the default locale, because ofPattern without a locale
     * uses it, so the output language follows the device.
     */
    public static final DateTimeFormatter longDateFormat;

    static {
        DateTimeFormatter dateTimeFormatterOfPattern = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        Intrinsics.checkNotNullExpressionValue(dateTimeFormatterOfPattern, "ofPattern(\"dd.MM.yyyy\")");
        dotDateFormat = dateTimeFormatterOfPattern;
        DateTimeFormatter dateTimeFormatterOfPattern2 = DateTimeFormatter.ofPattern("dd MMMM, yyyy");
        Intrinsics.checkNotNullExpressionValue(dateTimeFormatterOfPattern2, "ofPattern(\"dd MMMM, yyyy\")");
        longDateFormat = dateTimeFormatterOfPattern2;
    }

    public static final String formatDotDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        String strFormat = localDate.format(dotDateFormat);
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(DATE_1_FORMATTER)");
        return strFormat;
    }

    public static final String formatLongDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        String strFormat = localDate.format(longDateFormat);
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(DATE_2_FORMATTER)");
        return strFormat;
    }

    public static final long toEpochMillis(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        // Midnight is taken in UTC rather than the device zone, so the result is always a whole
        // number of days times 86,400,000 ms, whatever the device's time zone.
        return localDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }
}
