/*
 * Hands a Set1 value and a coroutine continuation straight to the user data repository's
 * editUserInfo and returns that call's result unchanged.
 */
package app.authorization;

import kotlin.jvm.internal.Intrinsics;

import repository.UserDataRepository;

import ru.eltalin.obbevex.domain.models.profile.UserInfo.Set1;

import kotlin.coroutines.Continuation;

public final class EditUserInfoUseCase {
    public final UserDataRepository userDataRepository;

    public EditUserInfoUseCase(UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    /**
     * This is a compiled suspend function, so the result may be the coroutine suspension marker,
     * with the real outcome delivered through the continuation later.
     */
    public final Object updateUserInfo(Set1 set, Continuation continuation) {
        return this.userDataRepository.editUserInfo(set, continuation);
    }
}
