/*
 * getResponse yields null on every call, so code reading this screen never receives a response
 * object.
 */
package state;

import ru.tinkoff.acquiring.sdk.models.Screen;

import ru.tinkoff.acquiring.sdk.responses.AcquiringResponse;

/**
 * Screen whose constructor drops its argument.
 */
public final class ResponseResult extends Screen {

    public ResponseResult(AcquiringResponse response) {
        super();
    }

    public final AcquiringResponse getResponse() {
        return null;
    }
}
