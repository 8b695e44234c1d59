/*
 * Collects Disposable items so they can be disposed together, and once it has been disposed,
 * anything added later is disposed at once. The volatile disposed flag allows a lock-free early
 * exit, and it is checked again under this object's monitor before the ItemSet is touched. dispose
 * swaps the set out under the lock and disposes its members outside it, collecting their failures.
 */
package disposable;

import java.util.ArrayList;
import java.util.List;

import checks.Preconditions;
import container.DisposableContainer;
import errors.CompositeException;
import errors.ErrorChecks;
import util.ExceptionUtils;
import util.ItemSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created on the first add and set to null on dispose; null means empty.
     */
    ItemSet<Disposable> disposables;
    /**
     * Once true it is never reset; it is read without the lock for fast exits.
     */
    volatile boolean disposed;

    @Override // container.DisposableContainer
    public boolean contains(Disposable disposable) {
        Preconditions.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have disposed between the
            // first check and entering the monitor.
            if (this.disposed) {
                return false;
            }
            ItemSet<Disposable> collection = this.disposables;
            return collection != null && collection.contains(disposable);
        }
    }

    @Override // disposable.Disposable
    public void dispose() {
        if (this.disposed) {
            return;
        }
        ItemSet<Disposable> collection = null;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            ItemSet<Disposable> collection2 = this.disposables;
            // With the field cleared under the lock, later calls to contains and remove see no
            // set; the members are disposed after the monitor is released, so their dispose code
            // runs without this lock held.
            this.disposables = null;
            collection = collection2;
        }
        disposeAll(collection);
    }

    @Override // container.DisposableContainer
    public boolean add(Disposable disposable) {
        Preconditions.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    ItemSet<Disposable> collection = this.disposables;
                    if (collection == null) {
                        collection = new ItemSet<>();
                        this.disposables = collection;
                    }
                    collection.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when already disposed: the item is disposed right away, and false tells the
        // caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override // container.DisposableContainer
    public boolean remove(Disposable disposable) {
        synchronized (this) {
            // contains re-enters the same monitor, which Java allows, and rejects a null argument;
            // if the item is absent or the container is disposed, it is left undisposed and false
            // is returned.
            if (!contains(disposable) || !this.disposables.remove(disposable)) {
                return false;
            }
        }
        // Disposed outside the lock, and only after it was actually removed.
        disposable.dispose();
        return true;
    }

    void disposeAll(ItemSet<Disposable> collection) {
        if (collection == null) {
            return;
        }
        List list = null;
        // Entries that are not Disposable are skipped; each failure first goes through
        // ErrorChecks.throwIfFatal and is then collected, so the remaining items still get
        // disposed.
        for (Object obj : collection.values()) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    ErrorChecks.throwIfFatal(th);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(th);
                }
            }
        }
        if (list != null) {
            // A single failure is rethrown through ExceptionUtils.wrap, while two or more are
            // bundled into a CompositeException.
            if (list.size() != 1) {
                throw new CompositeException(list);
            }
            throw ExceptionUtils.wrap((Throwable) list.get(0));
        }
    }

    public boolean isDisposed() {
        return this.disposed;
    }
}
