/*
 * Shared singleton PaymentState for the done case, built with a null base argument.
 */
package payment.state;

public final class PaymentDoneState extends PaymentState {
   public static final PaymentDoneState INSTANCE = new PaymentDoneState();

   public PaymentDoneState() {
      super(null);
   }
}
