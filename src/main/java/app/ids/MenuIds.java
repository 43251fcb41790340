package app.ids;

public abstract class MenuIds {
    /**
     * Set in a static block, so these are not compile-time constants and are not inlined.
     */
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131362402;
        secondId = 2131362956;
        thirdId = 2131363427;
    }
}
