/*
 * Converts between ISO-8601 offset date-time strings and LocalDateTime values. Both directions use
 * the offset in effect at the moment of each call.
 */
package datetime;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public final class DateTimeUtil {
    public static final DateTimeUtil INSTANCE = new DateTimeUtil();

    /**
     * Moves the parsed instant to the current offset, so 10:00+03:00 read on a device at +01:00
     * gives 08:00. A malformed string gives null instead of throwing.
     */
    public final LocalDateTime parseDateTime(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        try {
            OffsetDateTime offsetDateTime = OffsetDateTime.parse(string);
            if (offsetDateTime != null) {
                return offsetDateTime.withOffsetSameInstant(currentOffset()).toLocalDateTime();
            }
            return null;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * Taken from the current instant, so a value from a different daylight-saving period is
     * shifted with today's offset, not its own.
     */
    public final ZoneOffset currentOffset() {
        ZoneOffset offset = OffsetDateTime.now().getOffset();
        Intrinsics.checkNotNullExpressionValue(offset, "now().offset");
        return offset;
    }

    public final String formatDateTime(LocalDateTime localDateTime) {
        Intrinsics.checkNotNullParameter(localDateTime, "localDateTime");
        // Attaches the current offset without moving the clock: 08:00 at +01:00 formats with a
        // trailing +01:00, which parseDateTime on the same device reads back as 08:00.
        String format = localDateTime.atOffset(currentOffset()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        Intrinsics.checkNotNullExpressionValue(format, "localDateTime.atOffset(c…ter.ISO_OFFSET_DATE_TIME)");
        return format;
    }

}
