/*
 * Shared singleton PaymentState for the error case, built with a null base argument.
 */
package payment.state;

public final class PaymentErrorState extends PaymentState {
   public static final PaymentErrorState INSTANCE = new PaymentErrorState();

   public PaymentErrorState() {
      super(null);
   }
}
