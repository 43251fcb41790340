package mh;

/**
 * Holds a value that is only readable from the thread that created it.
 */
public class l_2 {
    /**
     * Set once at construction; the creating thread is the only one allowed to read it.
     */
    public final Object a;
    public final Thread b;

    public l_2(Object value) {
        this.a = value;
        b = Thread.currentThread();
    }

    public Object a() {
        if (!b()) {
            // Callers on other threads must check b() first; reading without it fails here.
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        }
        return a;
    }

    public boolean b() {
        return b == Thread.currentThread();
    }
}
