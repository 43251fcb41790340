package state;

/**
 * Outcome carrying a message string, which may be null.
 */
public final class MessageResult extends Outcome {
    public final String message;

    public MessageResult(String message) {
        super(null);
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
