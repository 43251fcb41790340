/*
 * Runs a suspending block immediately on the calling thread until it first suspends, instead of
 * dispatching it. startCoroutineUndispatched delivers the outcome to a completion continuation.
 * callUndispatchedWithResult instead completes a ScopeCoroutine and returns either its value or
 * the suspension marker to the caller.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

public abstract class UndispatchedKt {
    public static final void startCoroutineUndispatched(Function2 block, Object receiver, Continuation completion) {
        Object result;
        Continuation actualCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        try {
            CoroutineContext context = completion.getContext();
            // Installs the thread-local elements of the completion's context for the block, and
            // the finally below restores the previous values even when the block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, actualCompletion);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // After a suspension the block resumes the completion itself later, so resuming it here as
        // well would deliver a second result.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return;
        }
        actualCompletion.resumeWith(result);
    }

    public static final Object callUndispatchedWithResult(ScopeCoroutine scopeCoroutine, Object receiver, Function2 block) {
        Object result;
        try {
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, scopeCoroutine);
            } catch (Throwable th) {
                // A thrown exception becomes a completed-exceptionally state, so it takes the same
                // completion path as a normal value.
                result = new CompletedExceptionally(th, false);
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            Object state = scopeCoroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
            // still waiting for children: report suspension
            if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            // A block returning 5 with no pending children returns 5 after unboxing. A block that
            // threw ends here, and its cause is thrown.
            if (state instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) state).cause;
            }
            return JobSupportKt.unboxState(state);
        } catch (Throwable th2) {
            // Catches everything, including the cause thrown above, and rethrows it unchanged
            // without a checked-exception declaration.
            throw rethrow(th2);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
