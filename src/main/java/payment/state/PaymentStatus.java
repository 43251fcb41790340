/*
 * Lists the ten stages and outcomes a payment can report through onPaymentStatus.
 */
package payment.state;

public enum PaymentStatus {
   CREATED,
   STARTED,
   STOPPED,
   THREE_DS_DATA_COLLECTING,
   THREE_DS_V2_REJECTED,
   THREE_DS_NEEDED,
   BROWSE_SBP_BANK,
   CHARGE_REJECTED,
   SUCCESS,
   ERROR;

   PaymentStatus() {
   }
}
