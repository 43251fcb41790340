package state;

/**
 * Stateless Status; the shared INSTANCE is enough.
 */
public final class Pending extends Status {
    public static final Pending INSTANCE = new Pending();

    public Pending() {
        super(null);
    }
}
