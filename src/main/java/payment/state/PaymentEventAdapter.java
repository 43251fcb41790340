package payment.state;

// Ignores status changes unless a subclass overrides this.
public abstract class PaymentEventAdapter implements PaymentEventListener {
   /**
    * Subclasses still have to implement onError, onPaymentProgress and onResult.
    */
   @Override
   public void onPaymentStatus(PaymentStatus status) {
   }
}
