/*
 * Sends one "product added" event to all three analytics backends held here, AppMetrica, AppsFlyer
 * and Firebase. A single call from the caller then reports the same Product to each of them.
 */
package app.analytics;

import ru.eltalin.obbevex.domain.models.product.Product;

import repository.AppMetricaRepository;
import repository.AppsFlyerRepository;
import repository.FirebaseRepository;

public final class ProductAddedTracker {

    public final AppMetricaRepository appMetricaRepository;
    public final AppsFlyerRepository appsFlyerRepository;
    public final FirebaseRepository firebaseRepository;

    public ProductAddedTracker(AppMetricaRepository appMetricaRepository,
                               AppsFlyerRepository appsFlyerRepository,
                               FirebaseRepository firebaseRepository) {
        this.appMetricaRepository = appMetricaRepository;
        this.appsFlyerRepository = appsFlyerRepository;
        this.firebaseRepository = firebaseRepository;
    }

    /**
     * The calls run in a fixed order with the same Product instance. An exception from one backend
     * stops the ones after it, so the event can reach only some of them.
     */
    public final void trackProductAdded(Product product) {
        appMetricaRepository.trackProductAdded(product);
        appsFlyerRepository.trackProductAdded(product);
        firebaseRepository.trackProductAdded(product);
    }
}
