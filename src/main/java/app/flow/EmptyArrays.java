/*
 * Holds one shared zero-length Continuation<Unit> array, created through an unchecked generic
 * array conversion.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class EmptyArrays {
    public static final Continuation<Unit>[] empty = new Continuation[0];
}
