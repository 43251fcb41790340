package state;

import java.util.Set;

/**
 * Status that exposes an id, a deep link and an options set.
 */
public abstract class DeepLinkPayload extends Status {

    public abstract long getId();

    public abstract Set getOptions();

    public abstract String getDeepLink();
}
