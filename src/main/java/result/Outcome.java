/*
 * A two-valued result; getAll builds a new array holding error and success on each call.
 */
package result;

public enum Outcome {
    error,
    success;

    public static final Outcome[] getAll() {
        return new Outcome[]{error, success};
    }
}
