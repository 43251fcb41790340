package app.coroutines;

import ff.l_2;
import ff.p_2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import se.n_2;
import se.o_2;
import se.w_2;

import xe.d_2;

import ye.b_2;

public abstract class CancellableKt {
    public static void startCoroutineCancellable$default(p_2 block, Object receiver, d_2 continuation, l_2 onCancellation, int mask, Object marker) {
        // Bit 4 of the mask marks onCancellation as omitted, so it defaults to null.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellable(block, receiver, continuation, onCancellation);
    }

    /**
     * Any throw while creating or starting the coroutine goes to continuation as a failed result
     * and is then rethrown.
     */
    public static final void startCoroutineCancellable(p_2 block, Object receiver, d_2 continuation, l_2 onCancellation) {
        try {
            d_2 intercepted = b_2.b(b_2.a(block, receiver, continuation));
            n_2.a_2 companion = n_2.b;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, n_2.b(w_2.a), onCancellation);
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    /**
     * Starts an already created continuation; a failure is delivered to completion, not to
     * continuation.
     */
    public static final void startCoroutineCancellableDirect(d_2 continuation, d_2 completion) {
        try {
            d_2 intercepted = b_2.b(continuation);
            n_2.a_2 companion = n_2.b;
            DispatchedContinuationKt.resumeCancellableWith$default(intercepted, n_2.b(w_2.a), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    /**
     * Always ends by throwing: th after a normal resume, or whatever the resume itself throws.
     */
    public static final void resumeWithException(d_2 continuation, Throwable th) {
        try {
            n_2.a_2 companion = n_2.b;
            continuation.h(n_2.b(o_2.a(th)));
            throw th;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
