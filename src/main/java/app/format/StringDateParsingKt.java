/*
 * Parses date strings in three patterns and reformats them. Each method catches parse failures,
 * prints the stack trace and returns a fallback: today's date from the parse methods and an empty
 * string from the format methods. So malformed input does not throw, and callers cannot tell a
 * failed parse from a real result.
 */
package app.format;

import app.dates.DateFormats;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public abstract class StringDateParsingKt {
    /**
     * LocalDate.parse with these date-time patterns requires the time fields to be present but
     * keeps only the date.
     */
    public static final DateTimeFormatter dotDateTimeFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
    public static final DateTimeFormatter dotDateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    public static final DateTimeFormatter isoDateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static final LocalDate parseIsoDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // The input must match the whole pattern, seconds included; a bare "yyyy-MM-dd" string
            // fails and yields today.
            LocalDate localDateParse = LocalDate.parse(str, isoDateTimeFormat);
            Intrinsics.checkNotNullExpressionValue(localDateParse, "parse(this, DATE_TIME_3_FORMATTER)");
            return localDateParse;
        } catch (Exception e) {
            e.printStackTrace();
            LocalDate localDateNow = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(localDateNow, "now()");
            return localDateNow;
        }
    }

    /**
     * parseIsoDate already absorbs parse failures, so bad input comes back as today's date in long
     * form, not as an empty string.
     */
    public static final String toLongDateString(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            return DateFormatsKt.formatLongDate(parseIsoDate(str));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The time of day is parsed and then dropped; the output pattern is whatever
     * DateFormats.formatDate produces.
     */
    public static final String formatDotDateTime(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            LocalDate localDate = LocalDate.parse(str, dotDateTimeFormat);
            Intrinsics.checkNotNullExpressionValue(localDate, "localDate");
            return DateFormats.formatDate(localDate);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unparseable input returns today's date rather than throwing.
     */
    public static final LocalDate parseDotDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            LocalDate localDateParse = LocalDate.parse(str, dotDateFormat);
            Intrinsics.checkNotNullExpressionValue(localDateParse, "parse(this, DATE_TIME_2_FORMATTER)");
            return localDateParse;
        } catch (Exception e) {
            e.printStackTrace();
            LocalDate localDateNow = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(localDateNow, "now()");
            return localDateNow;
        }
    }
}
