package app.tv;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.AndroidStaticListActivity;

public final class AdLoadListener extends AdListener {

    public final AndroidStaticListActivity activity;

    public AdLoadListener(AndroidStaticListActivity activity) {
        this.activity = activity;
    }

    /**
     * A load failure and a successful load hide the loading shimmer the same way, so it never stays on
     * screen once loading ends.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.shimmerLayout.stopShimmer();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.shimmerLayout.stopShimmer();
    }
}
