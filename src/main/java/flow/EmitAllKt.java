package flow;

import cl.Continuation;
import app.coroutine.IntrinsicsKt;
import yk.Unit;

final class EmitAllKt {

    public static final <T> Object emitAll(FlowCollector<? super T> flowCollector, Flow<? extends T> flow, Continuation<? super Unit> continuation) {
        FlowKt.checkAbortFlow(flowCollector);
        Object collect = flow.collect(flowCollector, continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;

    }
}
