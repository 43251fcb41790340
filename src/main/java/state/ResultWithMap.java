package state;

import java.util.Map;

import response.Response;

/**
 * Status that exposes a Response together with a map of fields.
 */
public abstract class ResultWithMap extends Status {

    public abstract Response getResponse();

    public abstract Map getFields();
}
