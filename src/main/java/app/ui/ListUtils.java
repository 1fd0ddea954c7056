/*
 * Appends the four given strings to a list in argument order, with one add call each.
 */
package app.ui;

import java.util.ArrayList;

public final class ListUtils {
    public static void addFourItems(ArrayList list, String v1, String v2, String v3, String v4) {
        list.add(v1);
        list.add(v2);
        list.add(v3);
        list.add(v4);
    }
}
