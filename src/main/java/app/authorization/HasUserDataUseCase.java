/*
 * Asks the user data repository whether user data exists and returns its answer directly, with no
 * coroutine involved.
 */
package app.authorization;

import kotlin.jvm.internal.Intrinsics;

import repository.UserDataRepository;

public final class HasUserDataUseCase {
    public final UserDataRepository userDataRepository;

    /**
     * A null repository fails at construction through the Kotlin null check, not on first use.
     */
    public HasUserDataUseCase(UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    public final boolean hasUserData() {
        return this.userDataRepository.hasUserData();
    }
}
