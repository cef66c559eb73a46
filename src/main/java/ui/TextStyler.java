package ui;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class TextStyler {

    private TextStyler() {}

    /** Sets a text colour from a colour resource. */
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
