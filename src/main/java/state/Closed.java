package state;

/**
 * Stateless Command; the shared INSTANCE is enough.
 */
public final class Closed extends Command {
    public static final Closed INSTANCE = new Closed();

    public Closed() {
        super(null);
    }
}
