/*
 * Three named Symbol markers. Each is a separate instance, so they are told apart by reference.
 */
package app.flow;

import kotlinx.coroutines.internal.Symbol;

public final class FlowSymbols {
    public static final Symbol NULL = new Symbol("NULL");
    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
    public static final Symbol DONE = new Symbol("DONE");
}
