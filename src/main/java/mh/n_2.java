/*
 * Factory contract that turns computation functions into g_2, h_2, i_2 and j_2 wrappers. f also
 * takes a default value, h takes two extra callbacks, and e takes a computation directly and
 * returns an object.
 */
package mh;

public interface n_2 {
    b_2 a();

    g_2 b(kotlin.jvm.functions.Function1 compute);

    a_2 c();

    h_2 d(kotlin.jvm.functions.Function1 compute);

    Object e(kotlin.jvm.functions.Function0 computable);

    i_2 f(kotlin.jvm.functions.Function0 computable, Object defaultValue);

    i_2 g(kotlin.jvm.functions.Function0 computable);

    i_2 h(kotlin.jvm.functions.Function0 computable, kotlin.jvm.functions.Function1 handler, kotlin.jvm.functions.Function1 callback);

    j_2 i(kotlin.jvm.functions.Function0 computable);
}
