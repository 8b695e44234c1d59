package app.flow;

import cl.e_2;

import yk.q_2;

public abstract class Selector<F> {
    public abstract e_2<q_2>[] getSelectedHandlers(F owner);

    public abstract boolean isSelected(F owner);
}
