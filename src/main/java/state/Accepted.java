package state;

import ru.tinkoff.acquiring.sdk.models.LoadState;

/**
 * Stateless LoadState; the shared INSTANCE is enough.
 */
public final class Accepted extends LoadState {
    public static final Accepted INSTANCE = new Accepted();

    public Accepted() {
        super();
    }
}
