/*
 * Ad listener for the Roku remote screen that hides the activity's shimmer loading view and stops
 * its animation whether the ad loads or fails, so the placeholder never stays up after the request
 * ends.
 */
package roku;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;

public final class AdLoadListener extends AdListener {
    public final MainActivityRoku roku;

    public AdLoadListener(MainActivityRoku roku) {
        this.roku = roku;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        MainActivityRoku roku = this.roku;
        roku.loadingView.setVisibility(View.GONE);
        roku.loadingView.stopShimmer();
    }

    @Override
    public final void onAdLoaded() {
        // Only the success path calls the superclass hook; both paths then clear the placeholder
        // the same way.
        super.onAdLoaded();
        MainActivityRoku roku = this.roku;
        roku.loadingView.setVisibility(View.GONE);
        roku.loadingView.stopShimmer();
    }
}
