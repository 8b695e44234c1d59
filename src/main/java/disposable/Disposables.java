/*
 * Static factories for Disposable: a shared empty instance, and one that wraps a Runnable after
 * rejecting a null one.
 */
package disposable;

import checks.Preconditions;
import container.EmptyDisposable;

public final class Disposables {
    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable run) {
        Preconditions.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
}
