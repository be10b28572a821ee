/*
 * Same shape as AppItem: an immutable name, image and link triple, fixed at construction, with no
 * setters.
 */
package model;

public class MoreAppItem {
    private final String name, image, link;

    public MoreAppItem(String name, String image, String link) {
        this.name = name;
        this.image = image;
        this.link = link;
    }

    public String getName() { return name; }
    public String getImage() { return image; }
    public String getLink() { return link; }
}
