package state;

import ru.tinkoff.acquiring.sdk.models.ScreenEvent;

/**
 * Stateless ScreenEvent; the shared INSTANCE is enough.
 */
public final class Skipped extends ScreenEvent {
    public static final Skipped INSTANCE = new Skipped();

    public Skipped() {
        super();
    }
}
