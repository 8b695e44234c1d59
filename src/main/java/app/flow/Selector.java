/*
 * Abstract queries on an owner F: whether it is selected, and its selected handlers.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public abstract class Selector<F> {
    public abstract Continuation<Unit>[] getSelectedHandlers(F owner);

    public abstract boolean isSelected(F owner);
}
