/*
 * Immutable record of a resumed result together with the cancellation hooks and cause that travel
 * with it. All five fields are set once in the constructor, and copy and copyWithDefaults build
 * new instances instead of changing one. invokeHandlers passes the stored cancel handler and
 * onCancellation callback, with a cause, to the given DebugSettings. equals, hashCode and toString
 * all cover the same five fields in the same order.
 */
package app.coroutines;

import checks.DefaultsMarker;
import checks.Equality;
import functions.Func1;
import lang.IapProduct;

final class CompletedState {

    public final Func1<Throwable, IapProduct> onCancellation;
    public final Throwable cancelCause;
    public final WorkoutDataStore cancelHandler;
    public final Object idempotentResume;
    public final Object result;

    public CompletedState(Object result, WorkoutDataStore cancelHandler, Func1<? super Throwable, IapProduct> onCancellation, Object idempotentResume, Throwable cancelCause) {
        super();
        this.result = result;
        this.cancelHandler = cancelHandler;
        // The wildcard parameter type is narrowed by an unchecked cast so the field can keep one
        // fixed generic type.
        this.onCancellation = (Func1<Throwable, IapProduct>)onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Defaults-style constructor driven by a bit mask: bit 2 nulls cancelHandler, 4 nulls
     * onCancellation, 8 nulls idempotentResume and 16 nulls cancelCause. Bit 1 is not tested, so
     * result is always passed through. Example: mask 24 (8 + 16) keeps cancelHandler and
     * onCancellation but nulls idempotentResume and cancelCause.
     */
    public CompletedState(Object result, WorkoutDataStore cancelHandler, Func1 onCancellation, Object idempotentResume, Throwable cancelCause, int defaultConstructorMarker, DefaultsMarker marker) {
        this(result,
                (defaultConstructorMarker & 2) != 0 ? null : cancelHandler,
                (defaultConstructorMarker & 4) != 0 ? null : onCancellation,
                (defaultConstructorMarker & 8) != 0 ? null : idempotentResume,
                (defaultConstructorMarker & 16) != 0 ? null : cancelCause);
    }


    public final CompletedState copy(Object result, WorkoutDataStore cancelHandler, Func1<? super Throwable, IapProduct> onCancellation, Object idempotentResume, Throwable cancelCause) {
        return new CompletedState(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    /**
     * Each set bit takes that field from the existing instance instead of the argument: 1 result,
     * 2 cancelHandler, 4 onCancellation, 8 idempotentResume, 16 cancelCause. Example: mask 1 keeps
     * the old result and replaces the other four fields with the arguments given. The trailing obj
     * argument is not read.
     */
    public static CompletedState copyWithDefaults(CompletedState completedstate, Object result, WorkoutDataStore cancelHandler, Func1 onCancellation, Object idempotentResume, Throwable cancelCause, int defaultConstructorMarker, Object obj) {
        Object object1;
        WorkoutDataStore cancelHandler2;
        Func1 onCancellation2;
        Object idempotentResume2;
        Throwable cancelCause2;
        if((defaultConstructorMarker & 1) != 0) {
            object1 = completedstate.result;
        }
        else {
            object1 = result;
        }
        if((defaultConstructorMarker & 2) != 0) {
            cancelHandler2 = completedstate.cancelHandler;
        }
        else {
            cancelHandler2 = cancelHandler;
        }
        if((defaultConstructorMarker & 4) != 0) {
            onCancellation2 = completedstate.onCancellation;
        }
        else {
            onCancellation2 = onCancellation;
        }
        if((defaultConstructorMarker & 8) != 0) {
            idempotentResume2 = completedstate.idempotentResume;
        }
        else {
            idempotentResume2 = idempotentResume;
        }
        if((defaultConstructorMarker & 16) != 0) {
            cancelCause2 = completedstate.cancelCause;
        }
        else {
            cancelCause2 = cancelCause;
        }
        return completedstate.copy(object1, cancelHandler2, onCancellation2, idempotentResume2, cancelCause2);
    }

    public final boolean hasCancelCause() {
        return this.cancelCause != null;
    }


    /**
     * The cancel handler is called before onCancellation, and each is skipped when null. With both
     * null, nothing is called on cont.
     */
    public final void invokeHandlers(DebugSettings<?> cont, Throwable cause) {
        if(this.cancelHandler != null) {
            cont.callCancelHandler(this.cancelHandler, cause);
        }
        if(this.onCancellation != null) {
            cont.callOnCancellation(this.onCancellation, cause);
        }
    }


    /**
     * Two states are equal only when all five fields match through Equality.areEqual. Any other
     * type, including null, yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof CompletedState)) {
            return false;
        }
        CompletedState completedcontinuation = (CompletedState) obj;
        if(!Equality.areEqual(this.result, completedcontinuation.result)) {
            return false;
        }
        if(!Equality.areEqual(this.cancelHandler, completedcontinuation.cancelHandler)) {
            return false;
        }
        if(!Equality.areEqual(this.onCancellation, completedcontinuation.onCancellation)) {
            return false;
        }
        if(!Equality.areEqual(this.idempotentResume, completedcontinuation.idempotentResume)) {
            return false;
        }
        if(!Equality.areEqual(this.cancelCause, completedcontinuation.cancelCause)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual multiply-by-31 combination over the fields in equals order, counting null as
     * 0, so equal instances get equal hashes.
     */
    @Override
    public int hashCode() {
        Object value = this.result;
        int v1 = (value == null ? 0 : value.hashCode()) * 31;
        WorkoutDataStore handler = this.cancelHandler;
        int v2 = (v1 + (handler == null ? 0 : handler.hashCode())) * 31;
        Func1<Throwable, IapProduct> cancellation = this.onCancellation;
        int v3 = (v2 + (cancellation == null ? 0 : cancellation.hashCode())) * 31;
        value = this.idempotentResume;
        int v4 = (v3 + (value == null ? 0 : value.hashCode())) * 31;
        Throwable cause = this.cancelCause;
        return v4 + (cause != null ? cause.hashCode() : 0);
    }

    /**
     * Labels the output CompletedContinuation and prints the fields in constructor order.
     */
    @Override
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
