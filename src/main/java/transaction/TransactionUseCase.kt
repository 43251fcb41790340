/*
 * Sends a payment transaction through the order repository and folds the reply into a Result.
 */
package transaction

import app.repositories.OrderRepository
import ru.eltalin.obbevex.domain.models.transaction.TransactionRequest
import ru.eltalin.obbevex.domain.models.transaction.TransactionResponse

class TransactionUseCase(
    private val orderRepository: OrderRepository,
) {
    /** The outcome of a payment: isSuccess from the server, and its message when it flags an error. */
    class Result(val isSuccess: Boolean?, val errorMessage: String?)

    /** Registers the order's payment transaction; an error answer is returned as a result, not thrown. */
    suspend fun execute(request: TransactionRequest): Result {
        /**
         * A null reply gives a Result with both fields null. When error is false, the message is
         * dropped even if the server sent one.
         */
        val response = orderRepository.createTransaction(request) as TransactionResponse?
        return Result(response?.success, response?.takeIf { it.error }?.message)
    }
}
