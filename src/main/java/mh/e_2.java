package mh;

/**
 * Lock that does nothing.
 */
public final class e_2 implements k_2 {
    /**
     * Shared instance; having no state, one instance serves every caller.
     */
    public static final e_2 b = new e_2();

    @Override
    public void lock() {}

    @Override
    public void unlock() {}
}
