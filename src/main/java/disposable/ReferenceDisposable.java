/*
 * Holds a non-null value in an AtomicReference and treats null as disposed; dispose swaps the
 * value to null atomically, so onDispose runs at most once even when threads race.
 */
package disposable;

import java.util.concurrent.atomic.AtomicReference;

import checks.Preconditions;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    ReferenceDisposable(T value) {
        super(Preconditions.requireNonNull(value, "value is null"));
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    protected abstract void onDispose(T value);

    @Override // disposable.Disposable
    public final void dispose() {
        T andSet;
        if (get() == null || (andSet = getAndSet(null)) == null) {
            return;
        }
        onDispose(andSet);
    }
}
