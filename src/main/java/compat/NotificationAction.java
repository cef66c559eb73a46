/*
 * Holds the data for one notification action: icon, title, PendingIntent, extras and flags. The
 * int constructor turns a non-zero resource id into an IconCompat, and zero into no icon. The main
 * constructor derives legacyIconRes from the icon, passes the title through TextHelper.prepare,
 * and sets the remaining fields to fixed values: no remote inputs, empty extras, semantic action
 * 0, shows user interface, authentication required, not contextual, not restricted.
 */
package compat;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public boolean authenticationRequired;
    public PendingIntent actionIntent;
    public final Bundle extras;
    public IconCompat icon;
    public final boolean isContextual;
    @Deprecated
    public int legacyIconRes;
    public CharSequence title;
    public final RemoteInput[] remoteInputs;
    public boolean showsUserInterface;
    public final int semanticAction;
    public boolean restricted;

    public NotificationAction(int i, String str, PendingIntent pendingIntent) {
        // A resource id of 0 means no icon. Any other id is wrapped with null Resources and an
        // empty package name.
        this(i == 0 ? null : IconCompat.createWithResource(null, "", i), str, pendingIntent);
    }

    public NotificationAction(IconCompat iconCompat, String charSequence, PendingIntent pendingIntent) {
        IconCompat iconCompat2 = iconCompat;
        PendingIntent pendingIntent2 = pendingIntent;
        Bundle bundle = new Bundle();
        this.authenticationRequired = true;
        this.icon = iconCompat2;
        // With a null icon, legacyIconRes keeps its default of 0.
        if (iconCompat2 != null) {
            int iconType;
            iconType = iconCompat2.mType;
            // A type of -1 is resolved through getType() on API 23 and later. Only IconCompat's
            // resource type (2) yields a resource id; a bitmap icon, for example, gives 0.
            iconType = ((iconType == -1 && Build.VERSION.SDK_INT >= 23) ? this.icon.getType() : iconType) == 2 ? this.icon.getResId() : 0;
            this.legacyIconRes = iconType;
        }
        this.title = TextHelper.prepare(charSequence);
        this.actionIntent = pendingIntent2;
        this.extras = bundle;
        this.remoteInputs = null;
        this.showsUserInterface = true;
        this.semanticAction = 0;
        this.authenticationRequired = true;
        this.isContextual = false;
        this.restricted = false;
    }
}
