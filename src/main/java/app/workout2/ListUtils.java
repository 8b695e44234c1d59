package app.workout2;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
class ListUtils {

    /**
     * A new list with the same elements (the elements themselves are not copied); null gives an
     * empty list.
     */
    static <T> ArrayList<T> copy(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }
}
