/*
 * One-argument function type that adds no members of its own.
 */
package mh;

public interface g_2 extends kotlin.jvm.functions.Function1 {}
