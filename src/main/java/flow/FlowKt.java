/*
 * Public static entry point for flow building, transforming, emitting and terminal collection.
 * Each method forwards its arguments unchanged to a helper class and returns that helper's result.
 * Methods that take a Continuation use the continuation-passing form that emitAll shows, where a
 * suspension marker means the result arrives later.
 */
package flow;

import kotlin.coroutines.Continuation;
import java.util.Collection;
import java.util.List;
import ll.Function2;
import ll.Function3;
import kotlin.Unit;
import zl.ReceiveChannel;

public final class FlowKt {

    public static final <T> Flow<T> asFlow(Iterable<? extends T> iterable) {
        return FlowBuilders.asFlow(iterable);
    }

    /**
     * The continuation is typed for a Throwable result, not for Unit.
     */
    public static final <T> Object collectCatching(Flow<? extends T> flow, FlowCollector<? super T> collector, Continuation<? super Throwable> continuation) {
        return CatchErrorsKt.collectCatching(flow, collector, continuation);
    }

    public static final <T> Flow<T> catchErrors(Flow<? extends T> flow, Function3<? super FlowCollector<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ? extends Object> function3) {
        return CatchErrorsKt.catchErrors(flow, function3);
    }

    /**
     * The predicate itself suspends, taking its own continuation for the Boolean.
     */
    public static final <T> Flow<T> filterFlow(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> function2) {
        return FilterKt.filter(flow, function2);
    }

    /**
     * Behaves as EmitAllKt.emitAll, including the abort check before collecting.
     */
    public static final <T> Object emitAll(FlowCollector<? super T> flowCollector, Flow<? extends T> flow, Continuation<? super Unit> continuation) {
        return EmitAllKt.emitAll(flowCollector, flow, continuation);
    }

    public static final <T> Object emitAllChannel(FlowCollector<? super T> flowCollector, ReceiveChannel<? extends T> receiveChannel, Continuation<? super Unit> continuation) {
        return ChannelEmitKt.emitAllChannel(flowCollector, receiveChannel, continuation);
    }

    /**
     * Throws the owner of an AbortFlowCollector; other collectors pass.
     */
    public static final void checkAbortFlow(FlowCollector<?> collector) {
        AbortFlowKt.checkAbortFlow(collector);
    }

    public static final <T> Object firstValue(Flow<? extends T> flow, Continuation<? super T> continuation) {
        return FirstKt.firstValue(flow, continuation);
    }

    /**
     * The predicate suspends like the one in filterFlow. The continuation is typed for the
     * matching value.
     */
    public static final <T> Object firstMatching(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate, Continuation<? super T> continuation) {
        return FirstKt.firstMatching(flow, predicate, continuation);
    }

    /**
     * concurrency goes to AdapterHelper unchanged. transform maps each value to an inner flow.
     */
    public static final <T, R> Flow<R> flatMapMerge(Flow<? extends T> flow, int concurrency, Function2<? super T, ? super Continuation<? super Flow<? extends R>>, ? extends Object> transform) {
        return AdapterHelper.flatMapMerge(flow, concurrency, transform);
    }

    public static final <T> Flow<T> flattenConcat(Flow<? extends Flow<? extends T>> flow) {
        return AdapterHelper.flattenConcat(flow);
    }

    public static final <T> Flow<T> flattenMerge(Flow<? extends Flow<? extends T>> flow, int concurrency) {
        return AdapterHelper.flattenMerge(flow, concurrency);
    }

    /**
     * The block takes a collector and a continuation, the same shape that BlockFlow stores.
     */
    public static final <T> Flow<T> createFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return FlowBuilders.createFlow(function2);
    }

    public static final <T, C extends Collection<? super T>> Object toCollection(Flow<? extends T> flow, C c, Continuation<? super C> continuation) {
        return DisplayUtils2.toCollection(flow, c, continuation);
    }

    /**
     * Raw-typed variant whose int and Object arguments go straight to DisplayUtils2.toListDefault.
     */
    public static  Object toListDefault(Flow flow, List list, Continuation continuation, int i, Object obj){
        return DisplayUtils2.toListDefault(flow, list, continuation, i, obj);
    }

    /**
     * The given list is the target, and the continuation is typed for a List result.
     */
    public static final <T> Object toList(Flow<? extends T> flow, List<T> list, Continuation<? super List<? extends T>> continuation) {
        return DisplayUtils2.toList(flow, list, continuation);
    }

}
