/*
 * Receives flow values one at a time through a suspending emit.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface FlowCollector<T> {

    public  Object emit(T value,  Continuation< ? super Unit> continuation);

}
