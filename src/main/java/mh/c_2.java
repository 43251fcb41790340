/*
 * Lock that can give up while waiting. lock keeps retrying with timed attempts on the underlying
 * lock and calls the cancellation callback between attempts. An InterruptedException goes to the
 * handler instead of being thrown. The shorter constructor wraps a new ReentrantLock.
 */
package mh;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class c_2 extends d_2 {
    public final Runnable c;
    public final ff.l_2 d;

    public c_2(Runnable checkCancelled, ff.l_2 interruptedExceptionHandler) {
        this(new ReentrantLock(), checkCancelled, interruptedExceptionHandler);
        gf.j_2.f(checkCancelled, "checkCancelled");
        gf.j_2.f(interruptedExceptionHandler, "interruptedExceptionHandler");
    }

    /**
     * Polls the lock every 50 ms so the cancellation check runs while waiting.
     */
    @Override
    public void lock() {
        try {
            while (!a().tryLock(50L, TimeUnit.MILLISECONDS)) {
                // If the callback throws, lock exits without holding the lock, since the failed
                // attempt acquired nothing.
                c.run();
            }
        } catch (InterruptedException e) {
            // The interruption goes to the handler instead of being thrown, and lock then returns
            // without having acquired the lock.
            d.invoke(e);
        }
    }

    public c_2(Lock lock, Runnable checkCancelled, ff.l_2 interruptedExceptionHandler) {
        super(lock);
        gf.j_2.f(lock, "lock");
        gf.j_2.f(checkCancelled, "checkCancelled");
        gf.j_2.f(interruptedExceptionHandler, "interruptedExceptionHandler");
        c = checkCancelled;
        d = interruptedExceptionHandler;
    }
}
