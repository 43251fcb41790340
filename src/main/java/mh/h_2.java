package mh;

public interface h_2 extends ff.l_2 {
    boolean l(Object key);
}
