/*
 * Starts password recovery for an e-mail and discards the repository's reply.
 */
package usecase

import repository.UserDataRepository

class PasswordRecoveryUseCase(
    private val userDataRepository: UserDataRepository,
) {
    /** Asks the server to send the password to the e-mail. */
    suspend fun recover(email: String) {
        userDataRepository.getUserProfile(email)
    }
}
