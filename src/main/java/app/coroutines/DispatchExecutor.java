/*
 * Adapts a coroutine dispatcher to Executor. execute dispatches each task when the dispatcher
 * reports that dispatch is needed for an empty context, and otherwise runs it directly on the
 * calling thread. The dispatcher field must be set before execute or toString is called.
 */
package app.coroutines;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

final class DispatchExecutor implements Executor {

    public CoroutineDispatcher dispatcher;

    @Override
    public void execute(Runnable runnable) {
        CoroutineDispatcher dis = dispatcher;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        if(dis.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }

}
