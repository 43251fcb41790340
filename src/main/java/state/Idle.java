package state;

import ru.tinkoff.acquiring.sdk.models.ScreenEvent;

/**
 * Stateless ScreenEvent; the shared INSTANCE is enough.
 */
public final class Idle extends ScreenEvent {
    public static final Idle INSTANCE = new Idle();

    public Idle() {
        super();
    }
}
