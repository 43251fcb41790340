package state;

import ru.tinkoff.acquiring.sdk.models.Screen;

/**
 * Screen whose constructor drops its argument.
 */
public final class DataResult extends Screen {

    public DataResult(SerializableData data) {
        super();
    }

    public final SerializableData getData() {
        return null;
    }
}
