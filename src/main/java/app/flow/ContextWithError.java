/*
 * Wraps an i_2 value together with a Throwable. Each of the four overridden i_2 methods passes its
 * arguments to delegate and returns its result unchanged, so the wrapper behaves like delegate
 * while also exposing cause.
 */
package app.flow;

import cl.i_2;

import ll.p_2;

public final class ContextWithError implements i_2 {
    public final Throwable cause;
    private final i_2 delegate;

    @Override
    public <R> R q(R initial, p_2<? super R, ? super i_2.b_2, ? extends R> operation) {
        return this.delegate.q(initial, operation);
    }

    @Override
    public <E extends i_2.b_2> E b(i_2.c_2<E> key) {
        return this.delegate.b(key);
    }

    @Override
    public i_2 j0(i_2.c_2<?> key) {
        return this.delegate.j0(key);
    }

    @Override
    public i_2 C(i_2 context) {
        return this.delegate.C(context);
    }

    public ContextWithError(Throwable cause, i_2 delegate) {
        super();
        this.cause = cause;
        this.delegate = delegate;
    }
}
