/*
 * Holds a single layout resource id constant, assigned in a static initializer.
 */
package resourceIds;

public abstract class LayoutIds {
    public static final int layoutId;

    static {
        layoutId = 2132017967;
    }
}
