package app.coroutines;

import java.util.concurrent.Executor;

import coroutinectx.EmptyContext;

final class DispatchExecutor implements Executor {

    public TaskDispatcher dispatcher;

    @Override
    public void execute(Runnable runnable) {
        TaskDispatcher dis = dispatcher;
        EmptyContext context = EmptyContext.INSTANCE;
        if(dis.needsDispatch(context)) {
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
