/*
 * One-argument function type that adds a boolean check l on a key.
 */
package mh;

public interface h_2 extends kotlin.jvm.functions.Function1 {
    boolean l(Object key);
}
