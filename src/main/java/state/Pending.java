package state;

import ru.tinkoff.acquiring.sdk.models.AsdkState;

/**
 * Stateless AsdkState; the shared INSTANCE is enough.
 */
public final class Pending extends AsdkState {
    public static final Pending INSTANCE = new Pending();

    public Pending() {
        super();
    }
}
