/*
 * Parcelable that carries a result callback across a Binder boundary. Writing it lazily creates a
 * local ResultReceiverCallback stub and writes its binder. Reading it back turns the binder into
 * the local stub in the same process, or a proxy otherwise. Incoming results reach
 * onReceiveResult, posted to handler when one is set and run directly when it is not.
 */
package resultReceiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableResultReceiver implements Parcelable {
    public ResultReceiver receiver;
    public final Handler handler;
    public final boolean local = false;

    /**
     * Does nothing here; results delivered to an instance that does not override it are dropped.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public void writeToParcel(Parcel p, int _f) {
        // Locking on this makes concurrent writes share one lazily created stub instead of each
        // building its own.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ResultReceiverCallback();
            }

            p.writeStrongBinder(receiver.asBinder());
        }
    }

    public class ResultReceiverCallback extends ResultReceiver.ResultReceiverStub {
        @Override
        public void onResult(int resultCode, Bundle resultData) {
            // With a handler, the result is posted as a ResultCallbackTask to that handler's
            // thread; without one, onReceiveResult runs on the thread that delivered the result.
            if (handler != null) {
                handler.post(new ResultCallbackTask(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        }
    }

    /**
     * Carries the code and bundle so onReceiveResult can run later on the handler's thread.
     */
    public class ResultCallbackTask implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public ResultCallbackTask(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }

    public ParcelableResultReceiver(Parcel i) {
        handler = null;
        // The parcel's binder becomes the local stub, a proxy, or null when a null binder was
        // read.
        receiver = ResultReceiver.ResultReceiverStub.asInterface(i.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<ParcelableResultReceiver> CREATOR = new Creator() {
        @Override
        public ParcelableResultReceiver createFromParcel(Parcel p) {
            return new ParcelableResultReceiver(p);
        }

        @Override
        public ParcelableResultReceiver[] newArray(int size) {
            return new ParcelableResultReceiver[size];
        }
    };
}
