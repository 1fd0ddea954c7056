package paths;

/**
 * Joins a directory and a file name that already holds its leading separator.
 */
public final class PathHelper {
    public static String join(String directory, String name) {
        return directory + name;
    }
}
