/*
 * Array indexed by PaymentStatus ordinal. SUCCESS through THREE_DS_DATA_COLLECTING get cases 1 to
 * 6. CREATED, STARTED, STOPPED and THREE_DS_V2_REJECTED keep the default 0, which matches no case.
 */
package payment.state;

// Switch indexes for payment statuses.
public abstract class PaymentStatusMapper {
   public static final int[] $EnumSwitchMapping$0 = new int[PaymentStatus.values().length];

   static {
      $EnumSwitchMapping$0[PaymentStatus.SUCCESS.ordinal()] = 1;
      $EnumSwitchMapping$0[PaymentStatus.ERROR.ordinal()] = 2;
      $EnumSwitchMapping$0[PaymentStatus.CHARGE_REJECTED.ordinal()] = 3;
      $EnumSwitchMapping$0[PaymentStatus.THREE_DS_NEEDED.ordinal()] = 4;
      $EnumSwitchMapping$0[PaymentStatus.BROWSE_SBP_BANK.ordinal()] = 5;
      $EnumSwitchMapping$0[PaymentStatus.THREE_DS_DATA_COLLECTING.ordinal()] = 6;
   }
}
