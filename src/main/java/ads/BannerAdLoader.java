package ads;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Holds a screen's banner and works out its adaptive size from the screen width. */
public final class BannerAdLoader {

    public final Activity activity;
    public AdView adView;

    public BannerAdLoader(Activity activity) {
        this.activity = activity;
    }

    public AdSize getAdSize() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
    }
}
