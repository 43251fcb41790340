/*
 * Shared singleton PaymentState for the idle case, built with a null base argument.
 */
package payment.state;

public final class PaymentIdleState extends PaymentState {
   public static final PaymentIdleState INSTANCE = new PaymentIdleState();

   public PaymentIdleState() {
      super(null);
   }
}
