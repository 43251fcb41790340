package state;

import ru.tinkoff.acquiring.sdk.models.AsdkState;

/**
 * AsdkState that exposes a SerializableData value.
 */
public abstract class DataHolder extends AsdkState {

    public abstract SerializableData getData();
}
