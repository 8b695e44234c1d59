/*
 * Provides one process-wide executor that runs submitted tasks one after another on a single
 * background thread. Callers get the shared object through Companion.getInstance, which creates it
 * on first use. execute creates the thread pool lazily on its first call and hands each runnable
 * to it in submission order.
 */
package app.workout4;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SerialTaskExecutor {
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    private static SerialTaskExecutor instance;
    private ExecutorService executor;

    public SerialTaskExecutor(DefaultConstructorMarker marker) {
        this();
    }

    private SerialTaskExecutor() {

    }

    public static final SerialTaskExecutor getInstance() {
        return instance;
    }

    public static final void setInstance(SerialTaskExecutor serialTaskExecutor) {
        SerialTaskExecutor.instance = serialTaskExecutor;
    }

    /**
     * This method has no lock of its own; it is reached only from the synchronized execute, so
     * each instance creates just one executor.
     */
    private final ExecutorService getExecutor() {
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadExecutor();
        }
        return this.executor;
    }

    public final synchronized void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        Executor executor2 = getExecutor();
        if (executor2 != null) {
            executor2.execute(runnable);
        }
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Synchronized on the Companion object, so concurrent first calls create only one
         * instance; an object stored earlier with setInstance is returned instead.
         */
        public final synchronized SerialTaskExecutor getInstance() {
            if (SerialTaskExecutor.getInstance() == null) {
                SerialTaskExecutor.setInstance(new SerialTaskExecutor((DefaultConstructorMarker) null));
            }
            SerialTaskExecutor serialTaskExecutorInstance = SerialTaskExecutor.getInstance();
            Intrinsics.checkNotNull(serialTaskExecutorInstance);
            return serialTaskExecutorInstance;
        }
    }
}
