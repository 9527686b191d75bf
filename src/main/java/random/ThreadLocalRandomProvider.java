/*
 * Gives PlatformRandom the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator without shared locking; the precondition fails fast if current() ever returns null.
 */
package random;

import checks.Preconditions;

import randombase.PlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends PlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Preconditions.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
