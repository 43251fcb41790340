/*
 * Sends an "items added" analytics event to two backends. AppMetrica gets only the event, while
 * AppsFlyer also receives the list of added items.
 */
package app.analytics;

import java.util.List;

import repository.AppMetricaRepository;
import repository.AppsFlyerRepository;

public final class AddedProductsTracker {

    public final AppMetricaRepository appMetricaRepository;
    public final AppsFlyerRepository appsFlyerRepository;

    public AddedProductsTracker(AppMetricaRepository appMetricaRepository,
                                AppsFlyerRepository appsFlyerRepository) {
        this.appMetricaRepository = appMetricaRepository;
        this.appsFlyerRepository = appsFlyerRepository;
    }

    /**
     * The list is raw, so nothing here checks its element type before AppsFlyer receives it.
     * AppMetrica is called first; if it throws, AppsFlyer is skipped.
     */
    public final void trackProductsAdded(List addedProductItems) {
        appMetricaRepository.trackProductsAdded();
        appsFlyerRepository.trackProductsAdded(addedProductItems);
    }
}
