/*
 * Narrows updateUserInfo's result with a cast, so a result that is not a UserInfo.Set1 throws
 * ClassCastException; execute only calls invoke.
 */
package app.authorization

import ru.eltalin.obbevex.domain.models.profile.UserInfo

/**
 * The names the view models call [EditUserInfoUseCase.updateUserInfo] by: saves the user's profile
 * and returns it as the server has it.
 */
suspend operator fun EditUserInfoUseCase.invoke(userInfo: UserInfo.Set1): UserInfo.Set1 =
    updateUserInfo(userInfo) as UserInfo.Set1

suspend fun EditUserInfoUseCase.execute(userInfo: UserInfo.Set1): UserInfo.Set1 = invoke(userInfo)
