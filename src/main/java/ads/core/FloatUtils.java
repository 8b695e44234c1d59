/*
 * Compares floats, treating differences within one millionth as equal.
 */
package ads.core;

public abstract class FloatUtils {
    private static final float FLOAT_TOLERANCE = 0.000001f;

    public static int compare(float d1, float d2) {
        return (d1 - d2) > FLOAT_TOLERANCE ? 1 : ((d1 - d2) < -FLOAT_TOLERANCE ? -1 : 0);
    }
}
