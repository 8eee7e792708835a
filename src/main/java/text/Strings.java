/*
 * Formats an int code as decimal text, either alone or between a prefix and a suffix; for example,
 * concat(7, "a", "b") gives "a7b".
 */
package text;

/**
 * Messages built around an int code.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(int code, String prefix, String suffix) {
        return prefix + code + suffix;
    }

    public static String nameOf(int code) {
        return String.valueOf(code);
    }
}
