package state;

import ru.tinkoff.acquiring.sdk.models.AsdkState;

import java.util.Map;

import ru.tinkoff.acquiring.sdk.responses.AcquiringResponse;

/**
 * AsdkState that exposes an AcquiringResponse together with a map of fields.
 */
public abstract class ResultWithMap extends AsdkState {

    public abstract AcquiringResponse getResponse();

    public abstract Map getFields();
}
