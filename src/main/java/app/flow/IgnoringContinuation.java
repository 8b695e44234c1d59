/*
 * A Continuation singleton with no instance state. Its context is EmptyCoroutineContext and its
 * resumeWith discards every result, failures included, so resuming it has no effect.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class IgnoringContinuation implements Continuation<Object> {
    private static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;
    public static final IgnoringContinuation INSTANCE = new IgnoringContinuation();

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private IgnoringContinuation() {
    }
}
