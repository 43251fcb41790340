/*
 * Declares the component method that injects a SplashActivity's dependencies.
 */
package splash;

import ru.eltalin.obbevex.presentation.splash.SplashActivity;

public interface SplashInjector {

    void injectActivity(SplashActivity activity);
}
