package app.webcallback;

/**
 * Resource id of a view.
 */
public abstract class IdRes {

    /**
     * Resource id of the target view.
     */
    public static final int targetViewId = 2131363431;
}
