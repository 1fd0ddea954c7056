/*
 * Holds one image's URL, the source Glide loads for its thumbnail.
 */
package ads;

public class ImageItem {
    public String url;

    public ImageItem(String url) {
        this.url = url;
    }
}
