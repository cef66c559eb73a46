/*
 * Listens for the end of billing setup and, only when the result's field a equals 0, sends two
 * queries through the stored billing client. The first uses a QueryParams built with product type
 * "subs" and goes to a SubscriptionQueryListener. The second uses "inapp" and goes to an
 * InAppQueryListener. Both listeners get this object, so they can reach the activity and the
 * client held here.
 */
package app.main.handlers;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.PreSplashActivity;
import billing.BillingSetupCallback;
import billing.QueryParams;
import v4.InAppQueryListener;
import z4.SubscriptionQueryListener;

/**
 * Once billing setup succeeds, queries the "subs" and "inapp" product types.
 */
public final class BillingSetupListener implements BillingSetupCallback {

    public final PreSplashActivity activity;
    public final com.android.billingclient.api.a_2 billingClient;

    public BillingSetupListener(PreSplashActivity activity, com.android.billingclient.api.a_2 billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public void onBillingSetupFinished(com.android.billingclient.api.c_2 billingResult) {
        // Any other value of a skips both queries, and nothing here tries again.
        if (billingResult.a == 0) {
            QueryParams.Builder subsParams = new QueryParams.Builder();
            subsParams.productType = "subs";
            billingClient.h(
                    subsParams.build(),
                    new SubscriptionQueryListener(this, 14));
            QueryParams.Builder inAppParams = new QueryParams.Builder();
            inAppParams.productType = "inapp";
            billingClient.h(
                    inAppParams.build(),
                    new InAppQueryListener(this, 11));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {}
}
