/*
 * Exercises the two subscription screens with a RecordingClient swapped into each screen's
 * billingClient. It checks the prices shown, the product of each launched flow in order, the
 * weekly offer reached by back on screen two, and where the cross and back lead for each
 * checkActivity value. No flow here ends in a purchase, and the tests check that both premium
 * flags stay false.
 */
package com.pelvalix.mirroring.casting.tv.sharing.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.WifiAndIrRemoteActivity;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesManager_Activity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaFilesActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rb.AppState;

import subscription.PurchaseRestoreListener;
import subscription.PurchaseUpdateListener;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionScreensTest {

    @Before
    public void unpaid() {
        PremiumHost.reset();
    }

    @Test
    public void screenOneBuysThePlanTappedLastAndAnUnpaidFlowLeavesTheUserFree() {
        SubscriptionScreenActivity_1 screen = PremiumHost.open(SubscriptionScreenActivity_1.class, "Drawer");
        assertEquals("$4.99/Month", screen.monthlyPrice.getText().toString());
        assertEquals("$19.99/Year", screen.yearlyPrice.getText().toString());
        assertEquals("$29.99/Lifetime", screen.lifetimePrice.getText().toString());
        // Swapping the client after open means only flows launched from this point on are recorded
        // in launched.
        PremiumHost.RecordingClient client = new PremiumHost.RecordingClient(screen, new PurchaseRestoreListener(screen));
        screen.billingClient = client;

        // Lifetime is chosen on opening; then monthly, yearly and lifetime are tapped in turn.
        screen.findViewById(R.id.animationContinue).performClick();
        // settle runs the looper 500 ms after each Continue so the launch has happened before the
        // next tap.
        PremiumHost.settle();
        // Each pass selects a plan and then presses Continue, which launches that plan's flow.
        int[] plans = {R.id.layout_premium_monthly, R.id.layout_premium_yearly, R.id.layout_premium_lifetime};
        for (int plan : plans) {
            screen.findViewById(plan).performClick();
            screen.findViewById(R.id.animationContinue).performClick();
            PremiumHost.settle();
        }

        // Four launches: the lifetime plan chosen on opening, then monthly, yearly and lifetime in
        // tap order.
        assertEquals(Arrays.asList("premium_lifetime_package_id", "premium_monthly_package_id",
                "premium_yearly_package_id", "premium_lifetime_package_id"), client.launched);
        // No launched flow produced a purchase, so neither flag is set and the screen stays open.
        assertFalse(AppState.isSubscribed || AppState.isPurchased);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void screenTwoLaunchesTheTappedPlanAndTheWeeklyOffer() {
        // This screen is opened with SplashActivity as its origin.
        SubscriptionScreenActivity_2 screen = PremiumHost.open(SubscriptionScreenActivity_2.class, "SplashActivity");
        assertEquals("$4.99/Month", screen.monthlyPrice.getText().toString());
        assertEquals("$19.99/Year", screen.yearlyPrice.getText().toString());
        assertEquals("$29.99/Lifetime", screen.lifetimePrice.getText().toString());
        PremiumHost.RecordingClient client = new PremiumHost.RecordingClient(screen, new PurchaseUpdateListener(screen));
        screen.billingClient = client;

        // On screen two, a plan tap alone launches its flow, with no Continue click in between.
        screen.findViewById(R.id.layout_premium_monthly).performClick();
        screen.findViewById(R.id.layout_premium_yearly).performClick();
        screen.findViewById(R.id.layout_premium_lifetime).performClick();
        // Back from the launch path offers the weekly plan.
        screen.onBackPressed();
        // The latest dialog is the weekly offer; Claim Now launches the weekly product.
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btnClaimNow).performClick();
        PremiumHost.settle();

        assertEquals(Arrays.asList("premium_monthly_package_id", "premium_yearly_package_id",
                "premium_lifetime_package_id", "premium_weekly_package_id"), client.launched);
        assertFalse(AppState.isSubscribed || AppState.isPurchased);

        // The offer's cross goes on to the home screen.
        offer.findViewById(R.id.weeklyCross).performClick();
        // The cross on the offer both starts MainActivity and finishes the screen.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backGoesWhereTheScreenWasOpenedFrom() {
        // Each row pairs a checkActivity value with the class the cross should start.
        String[][] routes = {
            {"Images", MediaFilesActivity.class.getName()},
            {"Games", GamesManager_Activity.class.getName()},
            {"TVRemote", WifiAndIrRemoteActivity.class.getName()},
            {"Drawer", MainActivity.class.getName()},
        };
        for (String[] route : routes) {
            SubscriptionScreenActivity_1 screen = PremiumHost.open(SubscriptionScreenActivity_1.class, route[0]);
            screen.findViewById(R.id.premiumCross).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // route[0] is the assertion message, so a failure names the origin that went wrong.
            assertEquals(route[0], route[1], next.getComponent().getClassName());
            assertTrue(route[0], screen.isFinishing());
        }
        SubscriptionScreenActivity_1 images = PremiumHost.open(SubscriptionScreenActivity_1.class, "Images");
        // Back from Images returns to the media screen with fileType set to Images.
        images.onBackPressed();
        assertEquals("Images", shadowOf(images).getNextStartedActivity().getStringExtra("fileType"));

        SubscriptionScreenActivity_1 fromTvType = PremiumHost.open(SubscriptionScreenActivity_1.class, "Choose_tv_type");
        // From Choose_tv_type, back starts nothing and only finishes.
        fromTvType.onBackPressed();
        assertNull(shadowOf(fromTvType).getNextStartedActivity());
        assertTrue(fromTvType.isFinishing());
    }
}
