package app.flow;

import flow.FlowCollector;

public final class FlowExceptionsKt {

    // Rethrows the exception unless it was raised for the given collector.
    public static final void checkOwner(FlowAbortedException exception, FlowCollector<?> owner) {
        if (exception.owner != owner) {
            throw exception;
        }
    }
}
