/*
 * Loads a user profile by passing the string argument and a continuation to the repository's
 * getUserProfile, returning whatever that call returns.
 */
package app.authorization;

import kotlin.jvm.internal.Intrinsics;

import repository.UserDataRepository;

import kotlin.coroutines.Continuation;

public final class LoadUserProfileUseCase {
    public final UserDataRepository userDataRepository;

    public LoadUserProfileUseCase(UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    /**
     * This is a suspend-style call, and str reaches the repository unchecked and unchanged.
     */
    public final Object loadUserProfile(String str, Continuation continuation) {
        return this.userDataRepository.getUserProfile(str, continuation);
    }
}
