/*
 * Makes a versioned list of entries parcelable. writeToParcel writes the version, the entry count,
 * then each entry in list order, and EntryBatchCreator reads them back in exactly that order to
 * rebuild the batch.
 */
package entries;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class EntryBatch implements Parcelable {

    public static final Creator<EntryBatch> CREATOR = new EntryBatchCreator();

    public final int version;
    public final List<Entry> entries;

    public EntryBatch(int version, List<Entry> entries) {
        this.version = version;
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(version);
        // The count is written before the entries so the reader knows how many Entry records
        // follow; e.g. version 3 with two entries writes 3, 2, then both entries.
        parcel.writeInt(entries.size());

        for (Entry entry : entries) {
            entry.writeToParcel(parcel, flags);
        }

    }

    public static final class EntryBatchCreator implements Creator<EntryBatch> {
        @Override
        public final EntryBatch createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            int version = in.readInt();
            int batchSize = in.readInt();
            ArrayList<Entry> entries = new ArrayList<>(batchSize);

            // Reads exactly batchSize entries, so the count must match what writeToParcel wrote or
            // every later read is misaligned.
            for (int i = 0; i != batchSize; ++i) {
                entries.add(Entry.CREATOR.createFromParcel(in));
            }

            return new EntryBatch(version, entries);
        }

        @Override
        public final EntryBatch[] newArray(int size) {
            return new EntryBatch[size];
        }
    }
}
