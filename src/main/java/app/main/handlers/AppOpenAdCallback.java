package app.main.handlers;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.PreSplashActivity;
import ads.AdCallback;

/**
 * Continues to the splash screen when the ad flow ends.
 */
public final class AppOpenAdCallback implements AdCallback {

    public final PreSplashActivity activity;

    public AppOpenAdCallback(PreSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Navigation happens only on dismissal, so the splash screen opens after the ad closes.
        activity.navigateToSplash();
    }
}
