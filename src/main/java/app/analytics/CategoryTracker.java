/*
 * Sends a category name to Firebase analytics unchanged; no other backend receives it.
 */
package app.analytics;

import repository.FirebaseRepository;

public final class CategoryTracker {

    public final FirebaseRepository firebaseRepository;

    public CategoryTracker(FirebaseRepository firebaseRepository) {
        this.firebaseRepository = firebaseRepository;
    }

    public final void trackCategory(String nameCategory) {
        firebaseRepository.trackCategory(nameCategory);
    }
}
