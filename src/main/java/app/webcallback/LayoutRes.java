package app.webcallback;

/**
 * Resource id of a layout.
 */
public abstract class LayoutRes {

    /**
     * Resource id of the layout.
     */
    public static final int layoutId = 2131558677;
}
