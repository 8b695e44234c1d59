/*
 * Creates state flows and holds the two marker symbols that MutexImpl slots compare by identity. A
 * null initial value is replaced with NullSurrogateKt.NULL, so the flow is never built with a real
 * null.
 */
package flow;

import app.flow.NullSurrogateKt;
import cm.Symbol;

public final class StateFlowKt {

    private static final Symbol emptyMarker = new Symbol("NONE");
    private static final Symbol pendingMarker = new Symbol("PENDING");

    public static final <T> MutableStateFlow<T> createMutableStateFlow(T t) {
        Object obj = t != null ? t : NullSurrogateKt.NULL;
        return new StateFlowImpl<>(obj);
    }

    public static final Symbol getEmptyMarker() {
        return emptyMarker;
    }

    public static final Symbol getPendingMarker() {
        return pendingMarker;
    }
}
