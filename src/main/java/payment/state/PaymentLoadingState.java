/*
 * Shared singleton PaymentState for the loading case, built with a null base argument.
 */
package payment.state;

public final class PaymentLoadingState extends PaymentState {
   public static final PaymentLoadingState INSTANCE = new PaymentLoadingState();

   public PaymentLoadingState() {
      super(null);
   }
}
