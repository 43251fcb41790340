package app.authorization;

import gf.j_2;

import repository.UserDataRepository;

public final class HasUserDataUseCase {
    public final UserDataRepository userDataRepository;

    public HasUserDataUseCase(UserDataRepository userDataRepository) {
        j_2.f(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    /**
     * Answered synchronously from the repository, without a continuation.
     */
    public final boolean hasUserData() {
        return this.userDataRepository.hasUserData();
    }
}
