package state;

import ru.tinkoff.acquiring.sdk.models.AsdkState;

/**
 * Stateless AsdkState; the shared INSTANCE is enough.
 */
public final class Opened extends AsdkState {
    public static final Opened INSTANCE = new Opened();

    public Opened() {
        super();
    }
}
