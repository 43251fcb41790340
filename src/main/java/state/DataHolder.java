package state;

/**
 * Status that exposes a SerializableData value.
 */
public abstract class DataHolder extends Status {

    public abstract SerializableData getData();
}
