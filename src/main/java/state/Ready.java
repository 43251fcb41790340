package state;

/**
 * Stateless Signal; the shared INSTANCE is enough.
 */
public final class Ready extends Signal {
    public static final Ready INSTANCE = new Ready();

    public Ready() {
        super(null);
    }
}
