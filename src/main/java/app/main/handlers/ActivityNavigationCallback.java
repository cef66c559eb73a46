/*
 * Runs after an ad finishes and picks the next screen from the action code given at construction.
 * Action 0 treats the activity as the main screen. It either opens a subscription screen, when the
 * premium gate built from AppState fires, or opens the remote-control screen and raises the shared
 * feature counter. Every other code treats the activity as the stop-mirroring screen and closes
 * it. The cast in each branch must match the activity actually passed in, or a ClassCastException
 * is thrown.
 */
package app.main.handlers;

import android.content.Intent;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.WifiAndIrRemoteActivity;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StopScreenMirroringActivity;
import ads.AdCallback;
import rb.AppState;
import base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityNavigationCallback implements AdCallback {
    /**
     * Selects the branch in onComplete: 0 for the main-screen flow, any other value for closing
     * the stop-mirroring screen.
     */
    public final int action;
    public final BaseActivity activity;

    public ActivityNavigationCallback(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onComplete() {
        Intent intent;
        switch (this.action) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Once the open counter reaches the threshold, non-premium users see a subscription screen instead.
                if (AppState.showPremiumScreen && AppState.featureClickCount >= AppState.premiumScreenInterval && !AppState.isPurchased && !AppState.isSubscribed) {
                    // Resets to 1, not 0. With an interval of 3, the next two plain opens raise
                    // the counter to 2 and then 3, and the attempt after that shows the
                    // subscription screen again.
                    AppState.featureClickCount = 1;
                    // A variant of 2 picks the second subscription layout; any other value falls
                    // through to the first.
                    if (AppState.subscriptionScreenVariant == 2) {
                        intent = new Intent(mainActivity, SubscriptionScreenActivity_2.class);
                        // Tags the request with the feature that triggered it, under the
                        // checkActivity key.
                        intent.putExtra("checkActivity", "TVRemote");
                        mainActivity.startActivity(intent);
                        return;
                    }
                    intent = new Intent(mainActivity, SubscriptionScreenActivity_1.class);
                    intent.putExtra("checkActivity", "TVRemote");
                    mainActivity.startActivity(intent);
                    return;
                }
                AppState.featureClickCount++;
                mainActivity.startActivity(new Intent(mainActivity, WifiAndIrRemoteActivity.class));
                return;
            default:
                StopScreenMirroringActivity stopScreenMirroringActivity = (StopScreenMirroringActivity) this.activity;
                Intrinsics.checkNotNullParameter(stopScreenMirroringActivity, "this$0");
                stopScreenMirroringActivity.finish();
                return;
        }
    }
}
