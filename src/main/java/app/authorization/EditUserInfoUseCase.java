package app.authorization;

import gf.j_2;

import repository.UserDataRepository;

import ru.eltalin.obbevex.domain.models.profile.UserInfo$Set1;

import xe.d_2;

public final class EditUserInfoUseCase {
    public final UserDataRepository userDataRepository;

    public EditUserInfoUseCase(UserDataRepository userDataRepository) {
        j_2.f(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    /**
     * Suspending call; its result or suspension comes straight from the repository.
     */
    public final Object updateUserInfo(UserInfo$Set1 set, d_2 continuation) {
        return this.userDataRepository.editUserInfo(set, continuation);
    }
}
