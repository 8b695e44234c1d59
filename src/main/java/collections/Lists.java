package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List helpers.
 */
public final class Lists {

    private Lists() {
    }

    /**
     * A new modifiable list holding the given elements in order.
     */
    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        if (elements == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(elements));
    }
}
