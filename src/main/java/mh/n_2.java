package mh;

public interface n_2 {
    b_2 a();

    g_2 b(ff.l_2 compute);

    a_2 c();

    h_2 d(ff.l_2 compute);

    Object e(ff.a_2 computable);

    i_2 f(ff.a_2 computable, Object defaultValue);

    i_2 g(ff.a_2 computable);

    i_2 h(ff.a_2 computable, ff.l_2 handler, ff.l_2 callback);

    j_2 i(ff.a_2 computable);
}
