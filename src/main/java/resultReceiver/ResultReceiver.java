/*
 * AIDL-style Binder interface with one call, onResult(code, bundle). ResultReceiverStub is the
 * receiving side: it registers itself under a fixed descriptor and unpacks incoming onResult
 * transactions into calls on its own onResult. asInterface turns a binder into the local stub when
 * available, or into a ResultReceiverProxy wrapping the binder.
 */
package resultReceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiver extends IInterface {
    void onResult(int resultCode, Bundle resultData);

    abstract class ResultReceiverStub extends Binder implements ResultReceiver {
        private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

        /**
         * Transaction code for onResult, the first code available for user-defined Binder calls.
         */
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * Returns the local implementation behind the binder, or a proxy when it is not local.
         */
        static public ResultReceiver asInterface(IBinder obj) {
            if (obj == null) return null;
            // queryLocalInterface finds the stub only when the binder lives in this process and
            // was attached under this descriptor, letting the call skip marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ResultReceiver)) {
                return (ResultReceiver) iin;
            }
            return new ResultReceiverProxy(obj);
        }

        public ResultReceiverStub() {
            // Attaching under the descriptor is what lets asInterface find this object through
            // queryLocalInterface.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers interface queries with the descriptor so callers can check which
                    // interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResult: {
                    // Throws SecurityException when the caller wrote a different interface token,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int resultCode;
                    resultCode = data.readInt();
                    Bundle resultData;
                    // A leading int flags the bundle: 0 means null, any other value means a Bundle
                    // follows; code 7 followed by 0 calls onResult(7, null).
                    if ((0 != data.readInt())) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        resultData = null;
                    }
                    this.onResult(resultCode, resultData);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class ResultReceiverProxy implements ResultReceiver {
            public IBinder binder;

            public ResultReceiverProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            // This proxy does not forward results to the remote side.
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                throw new UnsupportedOperationException();
            }
        }
    }
}
