package unnamed;

public final class NumberFormat {
    /**
     * The number with leading zeros to the given count of digits.
     */
    public static String pad(int value, int digits) {
        String text = String.valueOf(value);
        while (text.length() < digits) {
            text = "0" + text;
        }

        return text;
    }
}
