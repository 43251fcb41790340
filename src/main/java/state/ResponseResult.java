package state;

import response.Response;

/**
 * Command whose constructor drops its argument.
 */
public final class ResponseResult extends Command {

    public ResponseResult(Response response) {
        super(null);
    }

    public final Response getResponse() {
        return null;
    }
}
