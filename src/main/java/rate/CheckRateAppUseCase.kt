/*
 * Non-suspending pass-through to UserDataRepository.shouldShowRateApp, returning its nullable
 * answer unchanged.
 */
package rate

import repository.UserDataRepository

class CheckRateAppUseCase(
    private val userDataRepository: UserDataRepository,
) {
    /** Whether the rate-the-app prompt is due (the next one is then scheduled). */
    fun execute(): Boolean? = userDataRepository.shouldShowRateApp()
}
