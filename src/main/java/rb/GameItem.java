package rb;

import android.graphics.drawable.Drawable;

/** One installed game: package, label, icon and the size of its APK as text. */
public class GameItem {
    public final String packageName;
    public final String label;
    public final Drawable icon;
    public final String size;

    public GameItem(String packageName, String label, Drawable icon, String size) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.size = size;
    }
}
