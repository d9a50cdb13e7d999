package unnamed;

/**
 * Sine in fixed point: 4096 phases to a full turn, 4096 for 1.
 */
public final class SineTable {
    private static final int[] TABLE = new int[4096];

    static {
        for (int i = 0; i < 4096; ++i) {
            TABLE[i] = (int) (Math.sin(i * Math.PI / 2048) * 4096);
        }
    }

    public static int sin(int phase) {
        return TABLE[phase & 4095];
    }
}
