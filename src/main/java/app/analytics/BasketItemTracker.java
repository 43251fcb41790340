/*
 * Reports a single basket item to Firebase analytics by handing the domain BasketItem straight to
 * the Firebase repository. No other backend receives it.
 */
package app.analytics;

import ru.eltalin.obbevex.domain.models.basket.BasketItem;

import repository.FirebaseRepository;

public final class BasketItemTracker {

    public final FirebaseRepository firebaseRepository;

    public BasketItemTracker(FirebaseRepository firebaseRepository) {
        this.firebaseRepository = firebaseRepository;
    }

    public final void trackBasketItem(BasketItem basketItem) {
        firebaseRepository.trackBasketItem(basketItem);
    }
}
