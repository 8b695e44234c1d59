/*
 * Singleton context element that is also its own key, so looking up UnconfinedContext.INSTANCE
 * finds this element. Every context operation is delegated to ExecutionContext.Element.Defaults.
 */
package app.coroutines;

import coroutinectx.ExecutionContext;
import functions.Func2;

final class UnconfinedContext implements ExecutionContext.Element, ExecutionContext.Key<UnconfinedContext> {

    /**
     * Created in the static initializer; the private constructor keeps it the only instance.
     */
    public final static UnconfinedContext INSTANCE;

    static {
        INSTANCE = new UnconfinedContext();
    }

    private UnconfinedContext() {
        super();
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        return ExecutionContext.Element.Defaults.plus(this, context);
    }

    @Override
    public <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
        return ExecutionContext.Element.Defaults.get(this, key);
    }

    /**
     * Returning this makes the element and its key the same object, which is what lets
     * get(INSTANCE) test whether it is present.
     */
    @Override
    public ExecutionContext.Key<?> getKey() {
        return this;
    }

    @Override
    public ExecutionContext minusKey(ExecutionContext.Key<?> key) {
        return ExecutionContext.Element.Defaults.minusKey(this, key);
    }

    @Override
    public <R> R fold(R r, Func2<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
        return ExecutionContext.Element.Defaults.fold(this, r, operation);
    }

}
