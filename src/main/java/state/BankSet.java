/*
 * Wraps a set of banks; the set is kept by reference, not copied.
 */
package state;

import java.util.Set;

public final class BankSet {
    public final Set banks;

    public BankSet(Set banks) {
        this.banks = banks;
    }
}
