package mh;

public interface j_2 extends ff.a_2 {}
