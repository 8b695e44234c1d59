/*
 * Lets emitAll refuse an AbortFlowCollector by throwing that collector's owner unchecked. Any
 * other collector passes without effect.
 */
package flow;

final class AbortFlowKt{

    public static final void checkAbortFlow(FlowCollector<?> flowCollector) {
        try {
            if (flowCollector instanceof AbortFlowCollector) throw ((AbortFlowCollector) flowCollector).owner;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
