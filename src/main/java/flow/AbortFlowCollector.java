/*
 * A collector whose emit never delivers a value but throws the Throwable held in owner. The throw
 * is unchecked, so any exception type passes through emit's signature.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class AbortFlowCollector implements FlowCollector<Object> {
    public Throwable owner;

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        try {
            throw this.owner;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
