/*
 * Pairs an enabled flag with an optional Configuration; the one-argument constructor leaves the
 * configuration null, and only the flag has a getter.
 */
package notification;

import android.content.res.Configuration;

public final class ThemeState {

    public final boolean enabled;
    public final Configuration configuration;

    public ThemeState(boolean enabled) {
        this.enabled = enabled;
        this.configuration = null;
    }

    public ThemeState(boolean enabled, Configuration configuration) {
        this.enabled = enabled;
        this.configuration = configuration;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
