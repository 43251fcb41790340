/*
 * Pairs each payment method constant with its lowercase string value, read through getValue.
 */
package orders2;

public enum PaymentMethod {
    TELNEVEL("telnevel"),
    ONLINE("online"),
    SBP("sbp"),
    TINKOFF("tinkoff"),
    UNKNOWN("unknown");

    private final String value;

    PaymentMethod(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
