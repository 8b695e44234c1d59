/*
 * A source of values that are handed to a collector through one suspending collect call.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Flow<T> {
    Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
