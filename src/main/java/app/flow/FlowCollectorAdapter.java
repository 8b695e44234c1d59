/*
 * Adapts a u_2 into a c_2. b passes each value and its continuation to delegate.d, returns that
 * result only when it is the same object as b_2.c(), and returns q_2.a otherwise.
 */
package app.flow;

import flow.c_2;

import cl.e_2;

import app.coroutine.b_2;

import yk.q_2;

import zl.u_2;

// Forwards every emitted value to the channel.
public final class FlowCollectorAdapter<T> implements c_2<T> {
    private final u_2<T> delegate;

    @Override
    public Object b(T value, e_2<? super q_2> continuation) {
        Object result = this.delegate.d(value, continuation);
        return result == b_2.c() ? result : q_2.a;
    }

    public FlowCollectorAdapter(u_2<? super T> delegate) {
        this.delegate = (u_2<T>) delegate;
    }
}
