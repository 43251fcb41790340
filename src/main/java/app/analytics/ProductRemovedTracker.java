/*
 * Sends one "product removed" event to AppMetrica, AppsFlyer and Firebase. It is the counterpart
 * of ProductAddedTracker and holds the same three repositories.
 */
package app.analytics;

import ru.eltalin.obbevex.domain.models.product.Product;

import repository.AppMetricaRepository;
import repository.AppsFlyerRepository;
import repository.FirebaseRepository;

public final class ProductRemovedTracker {

    public final AppMetricaRepository appMetricaRepository;
    public final AppsFlyerRepository appsFlyerRepository;
    public final FirebaseRepository firebaseRepository;

    public ProductRemovedTracker(AppMetricaRepository appMetricaRepository,
                                 AppsFlyerRepository appsFlyerRepository,
                                 FirebaseRepository firebaseRepository) {
        this.appMetricaRepository = appMetricaRepository;
        this.appsFlyerRepository = appsFlyerRepository;
        this.firebaseRepository = firebaseRepository;
    }

    /**
     * The backends are called in the same fixed order as for adding. A failure in an earlier call
     * leaves the later backends unreported.
     */
    public final void trackProductRemoved(Product product) {
        appMetricaRepository.trackProductRemoved(product);
        appsFlyerRepository.trackProductRemoved(product);
        firebaseRepository.trackProductRemoved(product);
    }
}
