package state;

/**
 * Stateless Outcome; the shared INSTANCE is enough.
 */
public final class Cancelled extends Outcome {
    public static final Cancelled INSTANCE = new Cancelled();

    public Cancelled() {
        super(null);
    }
}
