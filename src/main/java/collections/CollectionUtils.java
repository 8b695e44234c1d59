package collections;

import java.util.Collection;
import java.util.List;

/** List helpers of the chart layouts. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Lists.of(elements);
    }

    public static float sum(Iterable<Float> values) {
        float sum = 0f;
        for (Float v : values) {
            sum += v;
        }
        return sum;
    }

    /** The size of a collection, else the default (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable<?> values, int defaultSize) {
        return values instanceof Collection ? ((Collection<?>) values).size() : defaultSize;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
