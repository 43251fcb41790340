/*
 * Receives a single long value through its one callback method.
 */
package callbacks;

public interface ValueCallback {

    void onValue(long i);
}
