package app.ar;

public abstract class ViewLayouts {
    /**
     * Set in a static block, so these are not compile-time constants and are not inlined.
     */
    public static final int firstLayoutId;
    public static final int secondLayoutId;
    public static final int thirdLayoutId;

    static {
        firstLayoutId = 2131558452;
        secondLayoutId = 2131558632;
        thirdLayoutId = 2131558704;
    }
}
