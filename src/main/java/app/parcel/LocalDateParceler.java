/*
 * Writes a nullable LocalDate to a Parcel as an int flag and, when a date is present, its epoch
 * day as a long. Reads the two values back in the same order.
 */
package app.parcel;

import android.os.Parcel;

import datetime.LocalDateUtil;

import java.time.LocalDate;

public final class LocalDateParceler {
   public static final LocalDateParceler instance = new LocalDateParceler();

   public LocalDate create(Parcel parcel) {
      LocalDate date;
      // A zero flag means null was written and no long follows, so nothing more is read.
      if (parcel.readInt() != 0) {
         long value = parcel.readLong();
         date = LocalDateUtil.INSTANCE.fromEpochDay(value);
      } else {
         date = null;
      }

      return date;
   }

   public void write(LocalDate date, Parcel parcel, int flags) {
      if (date != null) {
         parcel.writeInt(1);
         parcel.writeLong(LocalDateUtil.INSTANCE.toEpochDay(date));
      } else {
         parcel.writeInt(0);
      }

   }
}
