/*
 * Static executors shared across the code: two six-thread pools, three single-thread queues, and a
 * main-thread executor that posts to a Handler on the main looper. runOnAdLoad gates the load pool
 * behind the initialized flag. Tasks submitted before flushPendingTasks are buffered, and
 * flushPendingTasks then submits them in order and opens the gate for good. If flushPendingTasks
 * is never called, buffered tasks never run.
 */
package ads.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AppExecutors {

    public static final Executor threadPool;
    public static final Executor singleThread;
    public static final Executor backgroundSerial;
    public static final Executor serialQueue;
    public static final Executor mainExecutor;
    public static final Executor loadPool;
    /**
     * Buffered runOnAdLoad tasks. Access is guarded by synchronizing on this list itself.
     */
    public static final List pendingTasks;
    public static final Handler mainHandler;

    public static final AtomicBoolean initialized;

    static {
        threadPool = Executors.newFixedThreadPool(6);
        singleThread = Executors.newSingleThreadExecutor();
        loadPool = Executors.newFixedThreadPool(6);
        backgroundSerial = Executors.newSingleThreadExecutor();
        serialQueue = Executors.newSingleThreadExecutor();
        pendingTasks = new ArrayList();
        mainHandler = new Handler(Looper.getMainLooper());
        mainExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                mainHandler.post(runnable);
            }
        };
        initialized = new AtomicBoolean();
    }

    public static void runOnAdLoad(Runnable task) {
        // Double-checked gate. The unlocked read keeps the fast path lock-free after
        // initialization. The re-check under the lock covers a flush that finishes between the two
        // reads; without it, the task would be added to a list nobody drains again.
        if (!initialized.get()) {
            synchronized (pendingTasks) {
                if (!initialized.get()) {
                    pendingTasks.add(task);
                    Logger.debugWithTag("AsyncCommand", "Can't use onAdLoadExecutor - sdk initialize not finished");
                    return;
                }
            }
        }
        loadPool.execute(task);
    }

    public static void postDelayed(Runnable task, int delay) {
        // The delay is in milliseconds, as Handler.postDelayed expects, and the task runs on the
        // main thread.
        mainHandler.postDelayed(task, delay);
    }

    public static boolean isMainThread() {
        // On a thread without a looper, myLooper returns null, so this returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void flushPendingTasks() {
        synchronized (pendingTasks) {
            // Tasks are submitted in the order they were buffered. The flag is set inside the same
            // lock, so no runOnAdLoad call can add a task after the drain.
            for (Runnable r : (List<Runnable>) pendingTasks) {
                loadPool.execute(r);
            }
            pendingTasks.clear();
            initialized.set(true);
        }
    }


    public static void runOnSingleThread(Runnable r) {
        singleThread.execute(r);
    }


    public static void runOnPool(Runnable r) {
        threadPool.execute(r);
    }

    public static void runOnSerialQueue(Runnable r) {
        serialQueue.execute(r);
    }

    public static void runOnBackgroundQueue(Runnable r) {
        backgroundSerial.execute(r);
    }

    public static void runOnMain(Runnable r) {
        mainExecutor.execute(r);
    }
}
