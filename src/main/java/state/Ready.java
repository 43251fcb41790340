package state;

import ru.tinkoff.acquiring.sdk.models.ScreenEvent;

/**
 * Stateless ScreenEvent; the shared INSTANCE is enough.
 */
public final class Ready extends ScreenEvent {
    public static final Ready INSTANCE = new Ready();

    public Ready() {
        super();
    }
}
