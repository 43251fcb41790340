package app.authorization;

import gf.j_2;

import repository.UserDataRepository;

import xe.d_2;

public final class LoadUserProfileUseCase {
    public final UserDataRepository userDataRepository;

    public LoadUserProfileUseCase(UserDataRepository userDataRepository) {
        j_2.f(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    /**
     * str is passed on unchanged; lookup and its failures belong to the repository.
     */
    public final Object loadUserProfile(String str, d_2 continuation) {
        return this.userDataRepository.getUserProfile(str, continuation);
    }
}
