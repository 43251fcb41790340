package mh;

public interface g_2 extends ff.l_2 {}
