/*
 * No-argument function type that adds a boolean query d.
 */
package mh;

public interface i_2 extends kotlin.jvm.functions.Function0 {
    boolean d();
}
