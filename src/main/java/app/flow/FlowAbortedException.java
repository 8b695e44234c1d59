/*
 * A CancellationException that records which FlowCollector raised it. FlowExceptionsKt.checkOwner
 * compares owner by reference and rethrows the exception for any other collector.
 */
package app.flow;

import flow.FlowCollector;

import java.util.concurrent.CancellationException;

public final class FlowAbortedException extends CancellationException {
    public final transient FlowCollector<?> owner;

    @Override
    public Throwable fillInStackTrace() {
        // Leaves the trace empty instead of walking the stack, so each throw stays cheap.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public FlowAbortedException(FlowCollector<?> owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
