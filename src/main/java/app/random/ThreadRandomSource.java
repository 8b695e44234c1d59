package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadRandomSource extends ql.a_2 {
    @Override
    public int f(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public Random g() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
