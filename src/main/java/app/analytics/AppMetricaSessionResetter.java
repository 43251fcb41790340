/*
 * Resets the AppMetrica analytics session by passing one call to the injected repository, and
 * keeps no state of its own.
 */
package app.analytics;

import repository.AppMetricaRepository;

public final class AppMetricaSessionResetter {

    public final AppMetricaRepository appMetricaRepository;

    public AppMetricaSessionResetter(AppMetricaRepository appMetricaRepository) {
        this.appMetricaRepository = appMetricaRepository;
    }

    public final void resetSession() {
        appMetricaRepository.resetSession();
    }
}
