/*
 * A flow that is also a collector and exposes a readable and writable current value.
 */
package flow;

public interface MutableStateFlow<T> extends Flow, FlowCollector {

    public T getValue();

    public void setValue(T p0);

}
