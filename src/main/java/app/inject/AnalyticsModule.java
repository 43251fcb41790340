package app.inject;

public abstract class AnalyticsModule {

    /**
     * Returns a new Dependency each call, built with nulls in the first and third arguments and 1
     * in the second.
     */
    public static final Dependency provideDependency() {
        // Kotlin default-arguments constructor: the first argument takes its default value
        return new Dependency(null, 1, null);
    }
}
