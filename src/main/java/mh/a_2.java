package mh;

public interface a_2 {
    Object a(Object target, ff.a_2 block);
}
