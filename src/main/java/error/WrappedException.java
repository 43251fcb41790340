package error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps another exception (the parent) so it can be passed further.
 */
public final class WrappedException extends Exception {
    /**
     * The parent becomes the cause, so its stack trace is kept when this is rethrown.
     */
    public WrappedException(String msg, Exception parent) {
        super(msg, parent);
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
