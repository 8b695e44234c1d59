package app.flow;

import cl.e_2;

import yk.q_2;

public final class EmptyArrays {
    public static final e_2<q_2>[] empty = new e_2[0];
}
