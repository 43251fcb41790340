package mh;

public interface i_2 extends ff.a_2 {
    boolean d();
}
