package state;

/**
 * Outcome that exposes a duration as a long.
 */
public abstract class TimedResult extends Outcome {

    public abstract long getDuration();
}
