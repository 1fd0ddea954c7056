package strings;

/**
 * Starts a builder with the given text.
 */
public final class StringBuilders {
    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }
}
