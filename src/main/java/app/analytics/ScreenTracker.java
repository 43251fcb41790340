/*
 * Reports which Activity or Fragment is on screen to Firebase analytics. Both methods pass the UI
 * object itself to the Firebase repository rather than a screen name.
 */
package app.analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import repository.FirebaseRepository;

/**
 * Публичный UseCase аналитики — экран/фрагмент.
 */
public final class ScreenTracker {

    public final FirebaseRepository firebaseRepository;

    public ScreenTracker(FirebaseRepository firebaseRepository) {
        this.firebaseRepository = firebaseRepository;
    }

    public final void trackActivity(Activity activity) {
        firebaseRepository.trackActivity(activity);
    }

    public final void trackFragment(Fragment fragment) {
        firebaseRepository.trackFragment(fragment);
    }
}
