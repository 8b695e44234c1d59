/*
 * Sends every value of a flow into a collector. It first runs checkAbortFlow, so an
 * AbortFlowCollector throws before collection starts. It returns the suspension marker if
 * collection suspends, and Unit otherwise.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

final class EmitAllKt {

    public static final <T> Object emitAll(FlowCollector<? super T> flowCollector, Flow<? extends T> flow, Continuation<? super Unit> continuation) {
        AbortFlowKt.checkAbortFlow(flowCollector);
        Object collect = flow.collect(flowCollector, continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;

    }
}
