/*
 * Defines the two screen types and lets them travel in a Parcel by name: writeToParcel writes
 * name() and CREATOR reads it back with valueOf. Renaming a constant means a parcel written under
 * the old name makes valueOf throw IllegalArgumentException on reading.
 */
package app.navigation2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Тип экрана: AR или основной
 */
public enum ScreenType implements Parcelable {
    AR_TYPE ,
    MAIN_TYPE ;


    public static final ScreenType[] allTypes() {
        return new ScreenType[] {AR_TYPE , MAIN_TYPE};
    }

    public static final Creator<ScreenType> CREATOR = new Creator<ScreenType>() {
        @Override
        public ScreenType createFromParcel(Parcel in) {
            return ScreenType.valueOf(in.readString());
        }

        @Override
        public ScreenType[] newArray(int size) {
            return new ScreenType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
