/*
 * Runs when SplashActivity's ad step completes and picks the next screen. On the first launch it
 * shows the language picker; otherwise premium users go to MainActivity and everyone else goes to
 * one of two subscription screens. In every case it then closes the splash one second later.
 */
package com.pelvalix.mirroring.casting.tv.sharing.Activities;

import android.content.Intent;
import android.os.Handler;

import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;

import ads.AdCallback;

import rb.AppState;

public final class NextScreenCallback implements AdCallback {
    public final SplashActivity activity;

    public NextScreenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // This first-run flag is cleared right after the language screen starts, so later launches
        // skip this branch.
        if (activity.lifecycleHelper.getBoolean("FirstTimeValueForLanguage")) {
            Intent intent5 = new Intent(activity, LanguageActivity.class);
            // setFlags replaces any flags already on the intent rather than adding to them.
            intent5.putExtra("notFromSplas", false).setFlags(65536);
            activity.startActivity(intent5);
            activity.lifecycleHelper.putBoolean("FirstTimeValueForLanguage", false);

        } else if (AppState.isSubscribed || AppState.isPurchased) {
            Intent intent5 = new Intent(activity, MainActivity.class);
            activity.startActivity(intent5);

        } else if (AppState.subscriptionScreenVariant == 2) {
            Intent intent5 = new Intent(activity, SubscriptionScreenActivity_2.class);
            intent5.putExtra("checkActivity", "SplashActivity");
            activity.startActivity(intent5);

        } else {
            Intent intent5 = new Intent(activity, SubscriptionScreenActivity_1.class);
            intent5.putExtra("checkActivity", "SplashActivity");
            activity.startActivity(intent5);
        }

        // Finishing is delayed so the new screen is launched before the splash disappears. The
        // no-argument Handler binds to the calling thread's looper.
        new Handler().postDelayed(new CloseRunnable(activity), 1000);
    }
}
