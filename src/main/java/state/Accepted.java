package state;

/**
 * Stateless Decision; the shared INSTANCE is enough.
 */
public final class Accepted extends Decision {
    public static final Accepted INSTANCE = new Accepted();

    public Accepted() {
        super(null);
    }
}
