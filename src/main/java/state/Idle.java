package state;

/**
 * Stateless Signal; the shared INSTANCE is enough.
 */
public final class Idle extends Signal {
    public static final Idle INSTANCE = new Idle();

    public Idle() {
        super(null);
    }
}
