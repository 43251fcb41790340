package state;

import ru.tinkoff.acquiring.sdk.models.Screen;

/**
 * Stateless Screen; the shared INSTANCE is enough.
 */
public final class Closed extends Screen {
    public static final Closed INSTANCE = new Closed();

    public Closed() {
        super();
    }
}
