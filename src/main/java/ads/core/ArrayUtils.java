/*
 * Static helpers for comma-joining a list, finding a string and sorting ints.
 */
package ads.core;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public abstract class ArrayUtils {
    public static String join(final List list) {
        // A list of a and b joins as "a,b", with no spaces.
        return TextUtils.join(",", list);
    }

    public static boolean contains(final String[] values, final String value) {
        for (String s : values) {
            // value must be non-null whenever values is non-empty, or the equals call throws.
            if (value.equals(s)) {
                return true;
            }
        }
        return false;
    }

    public static int[] sortInts(final int ...values) {
        // Sorts the caller's array in place and returns that same array.
        Arrays.sort(values);
        return values;
    }
}
