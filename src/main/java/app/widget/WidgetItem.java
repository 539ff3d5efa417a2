/*
 * Plain holder for one widget entry: a numeric code plus title, subtitle, description, image and
 * link strings, all public and filled by the constructor.
 */
package app.widget;

public class WidgetItem {
    public int code;
    public String title;
    public String subtitle;
    public String description;
    public String image;
    public String link;

    public WidgetItem(int code, String title, String subtitle, String description, String image, String link) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.image = image;
        this.link = link;
    }
}
