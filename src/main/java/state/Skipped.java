package state;

/**
 * Stateless Signal; the shared INSTANCE is enough.
 */
public final class Skipped extends Signal {
    public static final Skipped INSTANCE = new Skipped();

    public Skipped() {
        super(null);
    }
}
