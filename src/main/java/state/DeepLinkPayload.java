package state;

import ru.tinkoff.acquiring.sdk.models.AsdkState;

import java.util.Set;

/**
 * AsdkState that exposes an id, a deep link and an options set.
 */
public abstract class DeepLinkPayload extends AsdkState {

    public abstract long getId();

    public abstract Set getOptions();

    public abstract String getDeepLink();
}
