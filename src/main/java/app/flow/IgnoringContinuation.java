package app.flow;

import cl.e_2;
import cl.i_2;
import cl.j_2;

final class IgnoringContinuation implements e_2<Object> {
    private static final i_2 context = j_2.a;
    public static final IgnoringContinuation INSTANCE = new IgnoringContinuation();

    @Override
    public i_2 getContext() {
        return context;
    }

    @Override
    public void h(Object result) {
    }

    private IgnoringContinuation() {
    }
}
