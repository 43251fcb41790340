package app.ar;

public abstract class ViewIds {
    /**
     * Set in a static block, so it is not a compile-time constant and is not inlined into callers.
     */
    public static final int viewId;

    static {
        viewId = 2131362896;
    }
}
