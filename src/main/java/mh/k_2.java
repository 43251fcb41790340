package mh;

public interface k_2 {
    a_2 a = a_2.a;

    void lock();

    void unlock();

    final class a_2 {
        public static final a_2 a = new a_2();

        /**
         * Returns a cancellable lock when both callbacks are given, else a plain one.
         */
        public final d_2 a(Runnable runnable, ff.l_2 handler) {
            // Both callbacks are needed for cancellation; if either is null the lock cannot poll
            // and falls back.
            return runnable != null && handler != null ? new c_2(runnable, handler) : new d_2(null, 1, null);
        }
    }
}
