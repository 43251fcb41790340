/*
 * Holds a value that consume hands out only once; later consume calls return null, while getValue
 * keeps returning it. A null value makes consume return null even on its first call.
 */
package state;

public final class OneShotValue {
    public final Object value;
    public boolean consumed;

    public OneShotValue(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final Object consume() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
