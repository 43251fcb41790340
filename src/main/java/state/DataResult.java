package state;

/**
 * Command whose constructor drops its argument.
 */
public final class DataResult extends Command {

    public DataResult(SerializableData data) {
        super(null);
    }

    public final SerializableData getData() {
        return null;
    }
}
