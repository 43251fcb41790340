/*
 * Zero-argument function whose invoke always returns the fixed message used when customer options
 * are missing.
 */
package order;

import kotlin.jvm.internal.Lambda;

public final class CustomerNotSetMessage extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CustomerNotSetMessage INSTANCE = new CustomerNotSetMessage();

    public CustomerNotSetMessage() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "Customer Options is not set";
    }
}
