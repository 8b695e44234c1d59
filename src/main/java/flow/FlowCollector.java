package flow;

import cl.Continuation;
import yk.Unit;

public interface FlowCollector<T> {

    public  Object emit(T value,  Continuation< ? super Unit> continuation);

}
