package state;

import ru.tinkoff.acquiring.sdk.models.Screen;

/**
 * Stateless Screen; the shared INSTANCE is enough.
 */
public final class Refresh extends Screen {
    public static final Refresh INSTANCE = new Refresh();

    public Refresh() {
        super();
    }
}
