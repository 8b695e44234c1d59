package app.util;

import java.util.Random;

public class RandomHelper {
    private static final Random RANDOM = new Random();

    /**
     * @return a random index in [0, size), or 0 when size is not positive
     */
    public static int nextIndex(int size) {
        if (size <= 0) {
            return 0;
        }
        return RANDOM.nextInt(size);
    }
}
