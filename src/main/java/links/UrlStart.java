package links;

/**
 * Starts a builder with the given text, for a link to be completed by the caller.
 */
public final class UrlStart {
    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }
}
