package state;

import ru.tinkoff.acquiring.sdk.models.LoadState;

/**
 * Stateless LoadState; the shared INSTANCE is enough.
 */
public final class Rejected extends LoadState {
    public static final Rejected INSTANCE = new Rejected();

    public Rejected() {
        super();
    }
}
