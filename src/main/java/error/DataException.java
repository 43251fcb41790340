/*
 * Checked exception that carries a required non-null message and no cause.
 */
package error;

import kotlin.jvm.internal.Intrinsics;

public final class DataException extends Exception {
    public DataException(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
