package state;

import ru.tinkoff.acquiring.sdk.models.ScreenState;

/**
 * Stateless ScreenState; the shared INSTANCE is enough.
 */
public final class Cancelled extends ScreenState {
    public static final Cancelled INSTANCE = new Cancelled();

    public Cancelled() {
        super();
    }
}
