package browsers;

/** One site shortcut of the web browsers screen. */
public class BrowserItem {
    public final int iconRes;
    public final String name;
    public final String url;

    public BrowserItem(int iconRes, String name, String url) {
        this.iconRes = iconRes;
        this.name = name;
        this.url = url;
    }
}
