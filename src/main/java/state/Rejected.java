package state;

/**
 * Stateless Decision; the shared INSTANCE is enough.
 */
public final class Rejected extends Decision {
    public static final Rejected INSTANCE = new Rejected();

    public Rejected() {
        super(null);
    }
}
