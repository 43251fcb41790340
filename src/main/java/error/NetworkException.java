/*
 * Checked exception with a mandatory message; a null message is rejected.
 */
package error;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkException extends Exception {
    public NetworkException(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
