package app.worker;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Outlined helpers: a text colour from a colour resource, and one field step of a message hash.
 */
public final class TextTintHelper {
    private TextTintHelper() {}

    public static void setTextColor(Activity activity, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(activity, colorRes));
    }

    /** (multiplier * hash + fieldNumber) * factor, as a message's hashCode folds in a field number. */
    public static int mixField(int hash, int multiplier, int fieldNumber, int factor) {
        return (multiplier * hash + fieldNumber) * factor;
    }
}
