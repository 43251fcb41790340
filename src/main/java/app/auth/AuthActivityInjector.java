/*
 * Implemented by the activity component; AuthActivityBase casts the component to it to run
 * injection once.
 */
package app.auth;

import ru.eltalin.obbevex.presentation.auth.AuthActivity;

/**
 * Injects dependencies into the auth activity.
 */
public interface AuthActivityInjector {

    void injectAuthActivity(AuthActivity activity);
}
