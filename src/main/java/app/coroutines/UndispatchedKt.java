package app.coroutines;

import ff.p_2;

import gf.e0_2;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import se.n_2;
import se.o_2;

import xe.d_2;
import xe.g_2;

import ye.c_2;

import ze.h_2;

public abstract class UndispatchedKt {
    /**
     * Runs block at once on the calling thread, with the completion's thread context installed
     * only for that call.
     */
    public static final void startCoroutineUndispatched(p_2 block, Object receiver, d_2 completion) {
        Object result;
        d_2 actualCompletion = h_2.a(completion);
        try {
            g_2 context = completion.e();
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((p_2) e0_2.d(block, 2)).invoke(receiver, actualCompletion);
            } finally {
                // Restored in finally so a throwing block still leaves the thread context as it
                // was.
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable th) {
            n_2.a_2 companion = n_2.b;
            result = o_2.a(th);
        }
        // On suspension the suspended code resumes completion later; resuming here too would
        // complete it twice.
        if (result == c_2.c()) {
            return;
        }
        actualCompletion.h(n_2.b(result));
    }

    /**
     * Returns the block's value or the suspension marker, or throws the failure the scope ends
     * with.
     */
    public static final Object callUndispatchedWithResult(ScopeCoroutine scopeCoroutine, Object receiver, p_2 block) {
        Object result;
        try {
            try {
                result = ((p_2) e0_2.d(block, 2)).invoke(receiver, scopeCoroutine);
            } catch (Throwable th) {
                // A throw becomes a failed state so it goes through the same completion step as a
                // normal result.
                result = new CompletedExceptionally(th, false, 2, null);
            }
            if (result == c_2.c()) {
                return c_2.c();
            }
            Object state = scopeCoroutine.a0(result);
            // still waiting for children: report suspension
            if (state == JobSupportKt.b) {
                return c_2.c();
            }
            // A failed final state is thrown to the caller rather than returned.
            if (state instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) state).a;
            }
            return JobSupportKt.h(state);
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
