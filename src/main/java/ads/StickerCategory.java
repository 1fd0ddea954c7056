/*
 * A plain holder, filled field by field from one stickerCategories feed entry.
 */
package ads;

/**
 * One online sticker pack: its name, its thumbnail address and the address of its zip.
 */
public class StickerCategory {
    public String name;
    public String url;
    public String zipUrl;
}
