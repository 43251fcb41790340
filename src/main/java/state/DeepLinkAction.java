package state;

import ru.tinkoff.acquiring.sdk.models.Screen;

import java.util.Set;

/**
 * Screen carrying an id, a deep link string and an options set; the set is stored by reference,
 * so later changes to it show here.
 */
public final class DeepLinkAction extends Screen {
    public final long id;
    public final String deepLink;
    public final Set options;

    public DeepLinkAction(long id, String deepLink, Set options) {
        super();
        this.id = id;
        this.deepLink = deepLink;
        this.options = options;
    }

    public final Set getOptions() {
        return this.options;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final long getId() {
        return this.id;
    }
}
