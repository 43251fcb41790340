/*
 * Receives payment callbacks: errors, progress with two text fields, status changes and the final
 * AsdkState result.
 */
package payment.state;

import ru.tinkoff.acquiring.sdk.models.AsdkState;

public interface PaymentEventListener {
   void onError(Throwable error);

   void onPaymentProgress(long progress, String message, String extra);

   void onPaymentStatus(PaymentStatus status);

   void onResult(AsdkState result);
}
