package order;

import gf.k_2;

/**
 * Lazy message supplier used when validation finds no customer options.
 */
public final class CustomerNotSetMessage extends k_2 implements ff.a_2 {
    public static final CustomerNotSetMessage INSTANCE = new CustomerNotSetMessage();

    public CustomerNotSetMessage() {
        // The 0 passed to the superclass is the supplier's arity: invoke takes no arguments.
        super(0);
    }

    @Override
    public final String invoke() {
        return "Customer Options is not set";
    }
}
