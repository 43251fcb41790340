package state;

import ru.tinkoff.acquiring.sdk.models.ScreenState;

/**
 * ScreenState that exposes a duration as a long.
 */
public abstract class TimedResult extends ScreenState {

    public abstract long getDuration();
}
