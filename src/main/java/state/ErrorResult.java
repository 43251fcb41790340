package state;

import ru.tinkoff.acquiring.sdk.models.ScreenState;

/**
 * ScreenState carrying the Throwable it was built with.
 */
public final class ErrorResult extends ScreenState {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        super();
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
