package z4;

import android.app.Activity;

import app.main.handlers.BillingSetupListener;

import billing.PurchaseQueryCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

import rb.AppState;

import subscription.PremiumPrefs;

/**
 * Purchase restore at start, subscriptions: a purchased subscription marks the user subscribed
 * (stored and in AppState); none owned clears the mark.
 */
public final class SubscriptionQueryListener implements PurchaseQueryCallback {
    public final BillingSetupListener setupListener;
    public final int kind;

    public SubscriptionQueryListener(BillingSetupListener setupListener, int kind) {
        this.setupListener = setupListener;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(c_2 billingResult, List purchases) {
        if (billingResult.a == 0) {
            boolean owned = false;
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (purchase.b() == 1) {
                    owned = true;
                }
            }
            new PremiumPrefs((Activity) setupListener.activity).setPremiumSubscription(owned);
            AppState.isSubscribed = owned;
        }
    }
}
