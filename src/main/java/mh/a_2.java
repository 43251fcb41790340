/*
 * Single-method contract taking a target object and a no-argument function, returning an object.
 */
package mh;

public interface a_2 {
    Object a(Object target, kotlin.jvm.functions.Function0 block);
}
