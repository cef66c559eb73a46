/*
 * Waits for an animation to end on a SubscriptionScreenActivity_1, then acts on that screen's
 * selectedIndex. Values 0 and 1 log an analytics event and pass the entry at that index of
 * subscriptionDetails to the screen's launchBillingFlow. Value 2 logs an event, builds flow params
 * here from the first lifetimeDetails entry and hands them, with the screen's activity, to
 * billingClient.n. Any other index does nothing.
 */
package com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen;

import analytics.Analytics;

import android.view.animation.Animation;

import n8.t_2;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;

import java.util.ArrayList;

/**
 * Starts the purchase for screen.selectedIndex only once the attached animation has ended.
 */
public final class PurchaseAfterAnimationListener implements Animation.AnimationListener {
    /**
     * All state the listener uses lives on this activity and is read when the animation ends, not
     * when the listener is created.
     */
    public final SubscriptionScreenActivity_1 screen;

    public PurchaseAfterAnimationListener(SubscriptionScreenActivity_1 premiumScreenMonthlyActivity) {
        this.screen = premiumScreenMonthlyActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            int i = this.screen.selectedIndex;
            if (i == 0) {
                Analytics.logEvent(this.screen, "layout_premium1_monthly");
                // selectedIndex 0 or 1 is used as the subscriptionDetails index directly, so that
                // list must hold monthly at 0 and yearly at 1.
                this.screen.launchBillingFlow((d_2) this.screen.subscriptionDetails.get(this.screen.selectedIndex));
            } else if (i == 1) {
                Analytics.logEvent(this.screen, "layout_premium1_yearly");
                this.screen.launchBillingFlow((d_2) this.screen.subscriptionDetails.get(this.screen.selectedIndex));
            } else if (i == 2) {
                Analytics.logEvent(this.screen, "layout_premium1_lifetime");
                // Unlike launchBillingFlow, this path never reads productDetails.h, so the
                // lifetime product needs no entries there.
                d_2 product = (d_2) this.screen.lifetimeDetails.get(0);
                // One-time product: no offer token is set
                b_2.b_3.a_2 paramsBuilder = new b_2.b_3.a_2();
                paramsBuilder.b(product);
                t_2 productDetailsParamsList = t_2.of(paramsBuilder.a());
                b_2.a_2 flowBuilder = new b_2.a_2();
                flowBuilder.a = new ArrayList<>(productDetailsParamsList);
                b_2 flowParams = flowBuilder.a();
                this.screen.billingClient.n(this.screen.activity, flowParams);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
