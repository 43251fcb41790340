/*
 * Enum with the single constant telnevel; allValues builds a new one-element array on each call.
 */
package app.enums;

public enum PaymentGatewayType {
    telnevel;

    PaymentGatewayType() {
    }

    public static final PaymentGatewayType[] allValues() {
        return new PaymentGatewayType[]{telnevel};
    }
}
