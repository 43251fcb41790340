/*
 * Answers from the user repository on every call; isAuthorized is another name for execute with
 * the same result.
 */
package app.authorization

import repository.UserDataRepository

class CheckUserAuthUseCase(
    private val userDataRepository: UserDataRepository,
) {
    /** Whether a user is signed in. */
    fun execute(): Boolean = userDataRepository.isAuthorized()

    fun isAuthorized(): Boolean = execute()
}
