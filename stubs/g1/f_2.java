// Stand-in for the engine's MathUtils random helpers (bounds inclusive).
package g1;

import java.util.Random;

public class f_2 {
    private static final Random RANDOM = new Random();

    /** 0..range */
    public static int g(int range) {
        return RANDOM.nextInt(range + 1);
    }

    /** start..end */
    public static int h(int start, int end) {
        return start + RANDOM.nextInt(end - start + 1);
    }

    /** 0..range */
    public static long i(long range) {
        return (long) (RANDOM.nextDouble() * (range + 1));
    }

    public static boolean k() {
        return RANDOM.nextBoolean();
    }

    /** true with the given chance (0..1). */
    public static boolean l(float chance) {
        return RANDOM.nextFloat() < chance;
    }
}
