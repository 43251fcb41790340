package state;

/**
 * Stateless Status; the shared INSTANCE is enough.
 */
public final class Opened extends Status {
    public static final Opened INSTANCE = new Opened();

    public Opened() {
        super(null);
    }
}
