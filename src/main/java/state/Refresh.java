package state;

/**
 * Stateless Command; the shared INSTANCE is enough.
 */
public final class Refresh extends Command {
    public static final Refresh INSTANCE = new Refresh();

    public Refresh() {
        super(null);
    }
}
