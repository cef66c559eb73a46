/*
 * Handles the end of an ad shown before the image browser. It re-enables the main menu and logs
 * the tap, then either sends a non-premium user to a subscription screen or opens the media list
 * for images. It reads and writes the same AppState counter and premium flags as the other
 * main-screen callbacks, so the gate timing is shared among them.
 */
package app.main.handlers;

import analytics.Analytics;

import android.content.Intent;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaFilesActivity;
import ads.AdCallback;
import rb.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class ImagesButtonCallback implements AdCallback {
    public final MainActivity activity;

    @Override
    public final void onComplete() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Restores the menu items before either branch starts an activity, so they respond again
        // whichever screen opens.
        mainActivity.enableMenuItems();
        Analytics.logEvent(mainActivity, "main_ImagesButton");
        // Once the open counter reaches the threshold, non-premium users see a subscription screen instead.
        if (AppState.showPremiumScreen && AppState.featureClickCount >= AppState.premiumScreenInterval && !AppState.isPurchased && !AppState.isSubscribed) {
            // Same reset-to-1 rule as the other gated callbacks, so the count starts over
            // whichever feature tripped the gate.
            AppState.featureClickCount = 1;
            if (AppState.subscriptionScreenVariant == 2) {
                Intent intent = new Intent(mainActivity, SubscriptionScreenActivity_2.class);
                intent.putExtra("checkActivity", "Images");
                mainActivity.startActivity(intent);
                return;
            }
            Intent intent2 = new Intent(mainActivity, SubscriptionScreenActivity_1.class);
            intent2.putExtra("checkActivity", "Images");
            mainActivity.startActivity(intent2);
            return;
        }
        // Only the ungated path counts toward the next gate; the gated path already reset the
        // counter above.
        AppState.featureClickCount++;
        Intent intent3 = new Intent(mainActivity, MediaFilesActivity.class);
        // Passes "Images" under fileType for MediaFilesActivity to read.
        intent3.putExtra("fileType", "Images");
        mainActivity.startActivity(intent3);
    }

    public ImagesButtonCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
