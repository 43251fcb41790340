package state;

import ru.tinkoff.acquiring.sdk.models.ScreenState;

/**
 * ScreenState carrying a message string, which may be null.
 */
public final class MessageResult extends ScreenState {
    public final String message;

    public MessageResult(String message) {
        super();
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
