/*
 * No-argument function type that adds no members of its own.
 */
package mh;

public interface j_2 extends kotlin.jvm.functions.Function0 {}
