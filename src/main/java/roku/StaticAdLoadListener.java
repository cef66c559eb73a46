/*
 * Ad listener for the static device list screen that hides the activity's shimmer loading view and
 * stops its animation on load or on failure, so the placeholder clears however the ad request
 * ends.
 */
package roku;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.RokuStaticListActivity;

public final class StaticAdLoadListener extends AdListener {
    public final RokuStaticListActivity activity;

    public StaticAdLoadListener(RokuStaticListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RokuStaticListActivity activity = this.activity;
        activity.loadingView.setVisibility(View.GONE);
        activity.loadingView.stopShimmer();
    }

    @Override
    public final void onAdLoaded() {
        // Only the success path calls the superclass hook first.
        super.onAdLoaded();
        RokuStaticListActivity activity = this.activity;
        activity.loadingView.setVisibility(View.GONE);
        activity.loadingView.stopShimmer();
    }
}
