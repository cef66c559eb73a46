/*
 * Removes the shimmer placeholder on the language screen once the ad request ends, whether the ad
 * loaded or failed, so it does not keep animating after either outcome.
 */
package app.main.handlers;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.LanguageActivity;

public final class LanguageAdListener extends AdListener {
    public final LanguageActivity activity;

    public LanguageAdListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.shimmerLayout.setVisibility(View.GONE);
        this.activity.shimmerLayout.stopShimmer();
    }

    @Override
    public final void onAdLoaded() {
        // Calls the base handler first, then hides and stops the placeholder exactly as the
        // failure path does.
        super.onAdLoaded();
        this.activity.shimmerLayout.setVisibility(View.GONE);
        this.activity.shimmerLayout.stopShimmer();
    }
}
