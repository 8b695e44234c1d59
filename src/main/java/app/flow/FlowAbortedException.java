package app.flow;

import flow.c_2;

import java.util.concurrent.CancellationException;

public final class FlowAbortedException extends CancellationException {
    public final transient c_2<?> owner;

    @Override
    public Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public FlowAbortedException(c_2<?> owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
