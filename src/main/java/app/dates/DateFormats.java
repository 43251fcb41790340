/*
 * Builds one shared day.month.year formatter in the static block and uses it to format a
 * LocalDate.
 */
package app.dates;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public abstract class DateFormats {
    public static final DateTimeFormatter DATE_FORMATTER;

    static {
        DateTimeFormatter dateTimeFormatterOfPattern = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        Intrinsics.checkNotNullExpressionValue(dateTimeFormatterOfPattern, "ofPattern(\"dd.MM.yyyy\")");
        DATE_FORMATTER = dateTimeFormatterOfPattern;
    }

    /**
     * Day and month are zero-padded to two digits and the year is written with four, so day 5 of
     * month 3 gives 05.03 and then the year; a null date fails the null check.
     */
    public static final String formatDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        String strFormat = localDate.format(DATE_FORMATTER);
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(DATE_1_FORMATTER)");
        return strFormat;
    }
}
