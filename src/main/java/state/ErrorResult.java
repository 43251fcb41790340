package state;

/**
 * Outcome carrying the Throwable it was built with.
 */
public final class ErrorResult extends Outcome {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        super(null);
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
