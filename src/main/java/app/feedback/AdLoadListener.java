package app.feedback;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity;

public final class AdLoadListener extends AdListener {

    public final RemoteInputActivity activity;

    public AdLoadListener(RemoteInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The loader is hidden and stopped on failure too, so it does not keep
        // spinning when no ad arrives.
        this.activity.adLoadingView.setVisibility(View.GONE);
        this.activity.adLoadingView.stopShimmer();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adLoadingView.setVisibility(View.GONE);
        this.activity.adLoadingView.stopShimmer();
    }
}
