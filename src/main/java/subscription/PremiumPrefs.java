/*
 * Wraps the SharedPreferences file named by the app_name string resource and writes two premium
 * flags through one editor created in the constructor.
 */
package subscription;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvalix.mirroring.casting.tv.sharing.R;

public final class PremiumPrefs
{
    public final SharedPreferences.Editor editor;
    public final SharedPreferences prefs;

    public PremiumPrefs(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name), 0);
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public final void setPremiumLifeTime(boolean z)
    {
        // Each setter calls apply() right away, so the two flags are saved independently and
        // asynchronously.
        this.editor.putBoolean("PremiumLifeTime", z);
        this.editor.apply();
    }

    public final void setPremiumSubscription(boolean z)
    {
        this.editor.putBoolean("PremiumSubscription", z);
        this.editor.apply();
    }
}
