/*
 * A per-collector state-flow slot that parks one waiting coroutine until it is signalled. _state
 * changes only through the atomic updater. It holds null when free, the empty marker when
 * allocated and idle, the pending marker when a signal arrived with no waiter, or the parked
 * continuation. allocateLocked and freeLocked move the slot between null and empty. acquire parks,
 * releaseWaiter signals, and tryRelease resets the slot and reports whether a signal was pending.
 */
package flow;

import app.flow.AbstractSharedFlowKt;
import app.flow.AbstractSharedFlowSlot;
import cl.Continuation;
import app.coroutine.IntrinsicsKt;
import el.DebugProbesKt;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import ml.Intrinsics;
import app.coroutines.CancellableContinuationImpl;
import yk.Result;
import yk.Unit;

final class MutexImpl extends AbstractSharedFlowSlot<StateFlowImpl<?>> {
    private static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(MutexImpl.class, Object.class,
            "_state");
    private volatile Object _state;

    public MutexImpl() {}

    @Override
    public boolean allocateLocked(StateFlowImpl<?> stateFlowImpl) {
        // A non-null state means another collector holds this slot, so allocation fails.
        if (getState().get(this) != null) {
            return false;
        }
        getState().set(this, StateFlowKt.getEmptyMarker());
        return true;
    }

    public static final AtomicReferenceFieldUpdater getState() {
        return stateUpdater;
    }

    public final Object acquire(Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        // The slot was already marked pending, so resume right away
        if (!getState().compareAndSet(this, StateFlowKt.getEmptyMarker(), cancellableContinuationImpl)) {
            Result.Companion companion = Result.Companion;
            cancellableContinuationImpl.resumeWith(Result.constructorImpl(Unit.INSTANCE));
        }
        // getResult yields the suspension marker while parked, or the completed value if the slot
        // was resumed above.
        Object result = cancellableContinuationImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        // Any result other than the marker is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit>[] freeLocked(StateFlowImpl<?> stateFlowImpl) {
        getState().set(this, null);
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    public final void releaseWaiter() {
        Object obj;
        while (true) {
            obj = getState().get(this);
            // A free slot ignores the signal. An already pending slot keeps its single pending
            // mark, since signals are not counted.
            if (obj == null || obj == StateFlowKt.getPendingMarker()) {
                return;
            }
            if (obj == StateFlowKt.getEmptyMarker()) {
                // With no waiter, a pending mark is left for the next acquire. Losing the
                // compare-and-set race reruns the loop on the new state.
                if (getState().compareAndSet(this, obj, StateFlowKt.getPendingMarker())) {
                    return;
                }
                continue;
            }
            // The state goes back to empty before resume, and only the winner of this
            // compare-and-set resumes, so a parked continuation is resumed once.
            if (getState().compareAndSet(this, obj, StateFlowKt.getEmptyMarker())) {
                Continuation cancellableContinuationImpl = (CancellableContinuationImpl) obj;
                Result.Companion companion = Result.Companion;
                cancellableContinuationImpl.resumeWith(Result.constructorImpl(Unit.INSTANCE));
                return;
            }
        }
    }

    public final boolean tryRelease() {
        // Resets the slot to empty. It returns true when a signal arrived since the last reset,
        // for example after releaseWaiter on an idle slot.
        Object andSet = getState().getAndSet(this, StateFlowKt.getEmptyMarker());
        // A null previous state means the slot was not allocated.
        Intrinsics.checkNotNull(andSet);
        return andSet == StateFlowKt.getPendingMarker();
    }
}
