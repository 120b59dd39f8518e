package app.compose.content;

/**
 * Builds "prefix + first + middle + second + suffix", as in the toString of a two-count value:
 * (3, 2, "Counts(a=", ", b=", ")") gives "Counts(a=3, b=2)".
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String format(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    public static String build(int first, int second, String prefix, String middle, String suffix) {
        return format(first, second, prefix, middle, suffix);
    }
}
