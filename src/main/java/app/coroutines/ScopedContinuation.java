/*
 * Scope coroutine that resumes its delegate with thread-context elements installed and afterwards
 * restored. The constructor makes sure the context holds UnconfinedContext and, unless the
 * completion is intercepted by a TaskDispatcher, saves a context/value pair per thread.
 * resumeInContext first restores any saved pair, then updates the thread contexts for the
 * delegate's context, resumes the delegate, and restores the contexts in finally.
 * canReleaseThreadLocal and saveThreadLocal share contextHolder and the volatile threadLocalIsSet
 * flag.
 */
package app.coroutines;

import coroutinectx.DispatchInterceptor;
import coroutinectx.ExecutionContext;
import coroutinectx.Resumable;
import lang.IapProduct;
import lang.Item;
import lang.PairFactory;
import scope.BaseScopeCoroutine;
import scope.ThreadContexts;

public final class ScopedContinuation<T> extends BaseScopeCoroutine<T> {
    private final ThreadLocal<Item<ExecutionContext, Object>> contextHolder = new ThreadLocal<>();
    /**
     * Volatile because whichever thread resumes reads it. It becomes true once saveThreadLocal has
     * run and is never reset here.
     */
    private volatile boolean threadLocalIsSet;

    @Override
    protected void resumeInContext(Object result) {
        // Any pair saved on this thread by saveThreadLocal is restored and then removed before the
        // delegate resumes.
        if (this.threadLocalIsSet) {
            Item<ExecutionContext, Object> it = this.contextHolder.get();
            if (it != null) {
                ThreadContexts.restore(it.getFirst(), it.getSecond());
            }
            this.contextHolder.remove();
        }
        Object _context = DebugLogger.recoverResult(result, this.delegate);
        Resumable continuationdelegate = this.delegate;
        ExecutionContext context = continuationdelegate.getContext();
        ScopedContinuation _updated = null;
        Object updatedContext = ThreadContexts.update(context, null);
        if (updatedContext != ThreadContexts.NO_ELEMENTS) {
            // undispatchedCompletion may return a coroutine that then decides, through
            // canReleaseThreadLocal, whether the finally block restores the contexts.
            _updated = ScreenUtils.undispatchedCompletion(continuationdelegate, context, updatedContext);
        }
        try {
            this.delegate.resumeWith(_context);
            IapProduct unit = IapProduct.INSTANCE;
        } finally {
            if (_updated == null || _updated.canReleaseThreadLocal()) {
                ThreadContexts.restore(context, updatedContext);
            }
        }
    }

    /**
     * Returns false only when a pair was once saved but none is held on the current thread;
     * otherwise it returns true. The holder is cleared in both cases.
     */
    public final boolean canReleaseThreadLocal() {
        boolean result = this.threadLocalIsSet && this.contextHolder.get() == null;
        this.contextHolder.remove();
        return !result;
    }

    public final void saveThreadLocal(ExecutionContext context, Object value) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(PairFactory.create(context, value));
    }

    public ScopedContinuation(ExecutionContext context, Resumable<? super T> completion) {
        // UnconfinedContext is added only when its key is absent, so it is never added twice.
        super(context.get(UnconfinedContext.INSTANCE) == null ? context.plus(UnconfinedContext.INSTANCE) : context, completion);
        Resumable continuationdelegate = completion;
        // For completions not dispatched by a TaskDispatcher, the contexts are updated and
        // restored at once, and the resulting value is saved per thread for resumeInContext.
        if (!(continuationdelegate.getContext().get(DispatchInterceptor.KEY) instanceof TaskDispatcher)) {
            Object updatedContext = ThreadContexts.update(context, null);
            ThreadContexts.restore(context, updatedContext);
            saveThreadLocal(context, updatedContext);
        }
    }
}
