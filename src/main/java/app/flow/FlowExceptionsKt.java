package app.flow;

import flow.c_2;

public final class FlowExceptionsKt {

    // Rethrows the exception unless it was raised for the given collector.
    public static final void checkOwner(FlowAbortedException exception, c_2<?> owner) {
        if (exception.owner != owner) {
            throw exception;
        }
    }
}
