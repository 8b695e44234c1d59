/*
 * Orders two values by applying selector functions in turn; the first selector whose keys differ
 * decides. Null keys sort before non-null ones.
 */
package comparison;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

class CompareUtilsKt {

    public static <T extends Comparable<?>> int compareNullable(T first, T second) {
        // The same reference, including both null, counts as equal.
        if (first == second) return 0;
        if (first == null) return -1;
        if (second == null) return 1;
        return ((Comparable<T>) first).compareTo(second);
    }

    public static <T> int compareBySelectors(T first, T second, Function1<? super T, ? extends Comparable<?>>... selectors) {
        Intrinsics.checkNotNullParameter(selectors, "selectors");
        // An empty selector array is rejected.
        if (!(selectors.length > 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return compareAllSelectors(first, second, selectors);
    }

    private static final <T> int compareAllSelectors(T first, T second, Function1<? super T, ? extends Comparable<?>>[] selectors) {
        for (Function1<? super T, ? extends Comparable<?>> selector : selectors) {
            Comparable first1=selector.invoke(first);
            Comparable second1=selector.invoke(second);
            int result=compareNullable(first1,second1);
            // For example, keys (1, "b") against (1, "a") tie on the first selector, so the result
            // is "b".compareTo("a"), which is positive.
            if (result != 0) return result;
        }
        return 0;
    }
}
