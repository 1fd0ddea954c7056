package api;

/**
 * Appends the base address and the path to the given builder and returns the whole URL.
 */
public final class ApiUrlBuilder {
    public static String build(StringBuilder builder, String base, String path) {
        return builder.append(base).append(path).toString();
    }
}
