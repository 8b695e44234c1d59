/*
 * A flow whose collection runs a stored block with the collector and continuation. collectSafely
 * passes the suspension marker through when the block suspends, and otherwise returns Unit
 * whatever the block returned.
 */
package flow;

import cl.Continuation;
import app.coroutine.IntrinsicsKt;
import ll.Function2;
import yk.Unit;

final class BlockFlow<T> extends AbstractFlow<T> {

    private final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    @Override
    public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        Object invoke = this.block.invoke(collector, continuation);
        return invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : Unit.INSTANCE;
    }

    public BlockFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (Function2)block;
    }
}
