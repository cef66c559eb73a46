/*
 * Seeds owned purchases with a_2.addOwnedPurchase under the subs or inapp type, opens a
 * subscription screen through PremiumHost, and checks the acknowledgement, the AppState flags, the
 * stored preferences and the navigation that follow. PremiumHost.open runs the looper for 500 ms,
 * so billing replies and the screens' delayed handlers have run before any assertion.
 */
package com.pelvalix.mirroring.casting.tv.sharing.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.PreSplashActivity;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rb.AppState;

/**
 * A purchase the account owns but has not acknowledged is acknowledged and recorded when a screen
 * opens, and the next launch treats the user as premium.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRecordTest {

    @Before
    public void unpaid() {
        // reset clears the owned purchases, the preferences named after app_name and both flags,
        // so one test's purchase cannot make the next test look premium.
        PremiumHost.reset();
    }

    @Test
    public void screenOneAcknowledgesAnOwnedSubscriptionAndRecordsIt() throws Exception {
        // PremiumHost.purchase builds JSON with purchaseState 0 and acknowledged false, the case
        // the screen is expected to act on.
        Purchase monthly = PremiumHost.purchase("premium_monthly_package_id", "token-monthly");
        a_2.addOwnedPurchase("subs", monthly);

        SubscriptionScreenActivity_1 screen = PremiumHost.open(SubscriptionScreenActivity_1.class, "Drawer");

        // The same Purchase object now reports acknowledged as true, so opening the screen changed
        // it in place.
        assertTrue(monthly.c.getBoolean("acknowledged"));
        // A subs purchase sets only isSubscribed and stores PremiumSubscription in the helper's
        // preferences.
        assertTrue(AppState.isSubscribed);
        assertFalse(AppState.isPurchased);
        assertTrue(screen.paymentHelper.prefs.getBoolean("PremiumSubscription", false));
        // Opened from Drawer, the screen goes to MainActivity and finishes.
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // A new process: the flags start unset and the launch reads them from what was stored.
        AppState.isSubscribed = false;
        // Only create is run, so the flag has to be restored during onCreate.
        Robolectric.buildActivity(PreSplashActivity.class).create();
        assertTrue(AppState.isSubscribed);
    }

    @Test
    public void screenTwoAcknowledgesAnOwnedLifetimePurchaseAndRecordsIt() throws Exception {
        // An inapp purchase of the lifetime product sets isPurchased and PremiumLifeTime, not
        // PremiumSubscription.
        Purchase lifetime = PremiumHost.purchase("premium_lifetime_package_id", "token-lifetime");
        a_2.addOwnedPurchase("inapp", lifetime);

        SubscriptionScreenActivity_2 screen = PremiumHost.open(SubscriptionScreenActivity_2.class, "Drawer");

        assertTrue(lifetime.c.getBoolean("acknowledged"));
        assertTrue(AppState.isPurchased);
        SharedPreferences prefs = screen.paymentHelper.prefs;
        assertTrue(prefs.getBoolean("PremiumLifeTime", false));
        assertFalse(prefs.getBoolean("PremiumSubscription", false));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAcknowledgedPurchaseIsNotRecordedAgain() throws Exception {
        // Built already acknowledged: the screen leaves the flags unset and stays open.
        Purchase done = new Purchase("{\"productIds\":[\"premium_yearly_package_id\"],\"purchaseToken\":\"t\","
                + "\"purchaseState\":0,\"acknowledged\":true}");
        a_2.addOwnedPurchase("subs", done);

        SubscriptionScreenActivity_1 screen = PremiumHost.open(SubscriptionScreenActivity_1.class, "Drawer");

        assertFalse(AppState.isSubscribed);
        assertFalse(screen.isFinishing());
    }
}
