/*
 * Age ranges offered for selection, each holding a range pair and a Russian display label. The
 * enum travels between Android components as a Parcelable by writing only the constant's name and
 * restoring it with valueOf.
 */
package app.agegroup;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Pair;

/**
 * Диапазоны возрастов
 */
public enum AgeGroup implements Parcelable {

    /**
     * UNKNOWN has a null range, so code reading getRange must handle null before using the bounds.
     */
    UNKNOWN(null, "не выбрано"), // возраст не указан
    AGE_25(new Pair(0,25), "до 25 лет"),
    AGE_26_34(new Pair(26, 34), "26-34 года"),
    AGE_35_45(new Pair(35, 45), "35-45 лет"),
    AGE_46_54(new Pair(46, 54), "46-54 года"),
    AGE_55_64(new Pair(55, 64), "55-64 года"),
    /**
     * A null upper bound marks the open-ended top range.
     */
    AGE_65(new Pair(65, null), "более 65 лет");

    public static final Parcelable.Creator<AgeGroup> CREATOR = new AgeGroupCreator();

    /**
     * Builds a new array on each call, in declaration order, so a caller that changes it does not
     * affect other callers.
     */
    public static final AgeGroup[] getAll() {
        return new AgeGroup[] {
                UNKNOWN,
                AGE_25,
                AGE_26_34,
                AGE_35_45,
                AGE_46_54,
                AGE_55_64,
                AGE_65
        };
    }

    private final Pair key;

    public final Pair getRange() {
        return this.key;
    }

    private final String value;

    public final String getLabel() {
        return this.value;
    }

    AgeGroup(final Pair key, final String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, int flags) {
        // Only the constant name is written, and createFromParcel passes it back to valueOf.
        // Renaming a constant therefore makes parcels written under the old name fail with
        // IllegalArgumentException.
        out.writeString(this.name());
    }

    public static final class AgeGroupCreator implements Parcelable.Creator<AgeGroup> {
        @Override
        public final AgeGroup createFromParcel(Parcel parcel) {
            return AgeGroup.valueOf(parcel.readString());
        }

        @Override
        public final AgeGroup[] newArray(int size) {
            return new AgeGroup[size];
        }
    }
}
