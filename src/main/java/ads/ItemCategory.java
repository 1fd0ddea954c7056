/*
 * Pairs a category name with its list of image items, stored by reference.
 */
package ads;

import java.util.ArrayList;

public class ItemCategory {
    public String name;
    public ArrayList<ImageItem> items;

    public ItemCategory(String name, ArrayList<ImageItem> items) {
        this.name = name;
        this.items = items;
    }
}
