/*
 * Starts an analytics session in both AppMetrica and AppsFlyer with one call, so callers need not
 * talk to either backend directly.
 */
package app.analytics;

import repository.AppMetricaRepository;
import repository.AppsFlyerRepository;

public final class AppSessionStarter {

    public final AppMetricaRepository appMetricaRepository;
    public final AppsFlyerRepository appsFlyerRepository;

    public AppSessionStarter(AppMetricaRepository appMetricaRepository,
                             AppsFlyerRepository appsFlyerRepository) {
        this.appMetricaRepository = appMetricaRepository;
        this.appsFlyerRepository = appsFlyerRepository;
    }

    /**
     * AppMetrica is started before AppsFlyer; if the first call throws, the second never runs.
     */
    public final void start() {
        appMetricaRepository.startSession();
        appsFlyerRepository.startSession();
    }
}
