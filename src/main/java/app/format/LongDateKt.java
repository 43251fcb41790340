/*
 * Turns epoch milliseconds into a calendar date in the device's default time zone and formats it
 * with DateFormats.formatDate, so the same instant can show different dates on devices in
 * different zones.
 */
package app.format;

import app.dates.DateFormats;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public abstract class LongDateKt {
    public static final String formatEpochMillis(long millis) {
        LocalDate localDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "ofEpochMilli(this).atZon…mDefault()).toLocalDate()");
        return DateFormats.formatDate(localDate);
    }
}
