/*
 * Stops the analytics session in both AppMetrica and AppsFlyer with one call; it mirrors
 * AppSessionStarter.
 */
package app.analytics;

import repository.AppMetricaRepository;
import repository.AppsFlyerRepository;

public final class AppSessionStopper {

    public final AppMetricaRepository appMetricaRepository;
    public final AppsFlyerRepository appsFlyerRepository;

    public AppSessionStopper(AppMetricaRepository appMetricaRepository,
                             AppsFlyerRepository appsFlyerRepository) {
        this.appMetricaRepository = appMetricaRepository;
        this.appsFlyerRepository = appsFlyerRepository;
    }

    /**
     * Uses the same order as the starter, AppMetrica first and then AppsFlyer. An exception from
     * the first call skips the second.
     */
    public final void stop() {
        appMetricaRepository.stopSession();
        appsFlyerRepository.stopSession();
    }
}
