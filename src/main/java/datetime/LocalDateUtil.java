/*
 * Converts LocalDate values to and from ISO strings and epoch-day counts. Parsing reads the date
 * part of an offset date-time, while formatting writes a bare date.
 */
package datetime;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public final class LocalDateUtil {
    public static final LocalDateUtil INSTANCE = new LocalDateUtil();

    /**
     * Keeps the date as written in the string's own offset, with no shift to the device offset. A
     * late-evening time at -05:00 stays on that day even where it is already the next day locally.
     * Malformed input gives null.
     */
    public final LocalDate parseDate(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        try {
            OffsetDateTime offsetDateTime = OffsetDateTime.parse(string);
            if (offsetDateTime != null) {
                return offsetDateTime.toLocalDate();
            }
            return null;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * Day 0 is the epoch day, 1 is the day after it, and negative values count backwards. Values
     * outside LocalDate's range throw DateTimeException.
     */
    public final LocalDate fromEpochDay(long epochDay) {
        LocalDate localDate = LocalDate.ofEpochDay(epochDay);
        Intrinsics.checkNotNullExpressionValue(localDate, "ofEpochDay(long)");
        return localDate;
    }

    public final String formatDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "localDate");
        // ISO_LOCAL_DATE writes year-month-day with no time or offset, so this output is not
        // accepted by parseDate, which needs both.
        String format = localDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
        Intrinsics.checkNotNullExpressionValue(format, "localDate.format(DateTimeFormatter.ISO_LOCAL_DATE)");
        return format;
    }

    /**
     * Inverse of fromEpochDay: fromEpochDay(toEpochDay(d)) equals d.
     */
    public final long toEpochDay(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "localDate");
        return localDate.toEpochDay();
    }

}
