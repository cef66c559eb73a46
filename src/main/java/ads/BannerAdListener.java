package ads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Puts the loaded banner in its container in place of the "loading" text; hides the container when none loads. */
public final class BannerAdListener extends AdListener {

    public final BannerAdLoader loader;
    public final LinearLayout container;
    public final TextView loadingText;

    public BannerAdListener(BannerAdLoader loader, LinearLayout container, TextView loadingText) {
        this.loader = loader;
        this.container = container;
        this.loadingText = loadingText;
    }

    @Override
    public void onAdLoaded() {
        loadingText.setVisibility(View.GONE);
        container.removeAllViews();
        container.addView(loader.adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        container.setVisibility(View.GONE);
    }
}
