/*
 * Billing listener for the second premium screen with three roles. On a successful update it
 * acknowledges every purchase. For queried purchases it acknowledges those with b() equal to 1
 * that are not marked acknowledged. On a product details reply it clears extraDetails and posts a
 * MessageDispatchTask carrying the reply 20 ms later.
 */
package subscription;

import billing.ProductDetailsCallback;
import billing.PurchaseQueryCallback;
import billing.PurchaseUpdateCallback;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.Purchase;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.MessageDispatchTask;

public final class PurchaseUpdateListener implements PurchaseUpdateCallback, PurchaseQueryCallback, ProductDetailsCallback
{
    @Override
    public final void onPurchasesUpdated(c_2 billingResult, List purchases)
    {
        SubscriptionScreenActivity_2 activity = this.activity;
        int DEFAULT_STATE = SubscriptionScreenActivity_2.DEFAULT_STATE;
        activity.getClass();
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Update lists go through unfiltered, unlike the query path below.
                activity.acknowledgePurchase(purchase);
            }
        }
    }
    @Override
    public final void onQueryPurchasesResponse(c_2 billingResult, List purchases)
    {
        SubscriptionScreenActivity_2 activity = this.activity;
        int DEFAULT_STATE = SubscriptionScreenActivity_2.DEFAULT_STATE;
        activity.getClass();
        if (billingResult.a == 0) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // optBoolean defaults to true, so a purchase with no "acknowledged" key is
                // skipped.
                if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    activity.acknowledgePurchase(purchase);
                }
            }
        }
    }
    @Override
    public final void onProductDetailsResponse(ArrayList productDetails)
    {
        SubscriptionScreenActivity_2 activity = this.activity;
        // Unlike PurchaseQueryListener, even an empty reply clears extraDetails. Until the posted
        // task runs, LifetimePlanClickListener's get(0) throws and is caught.
        activity.extraDetails.clear();
        activity.handler.postDelayed(new MessageDispatchTask(17, activity, productDetails), 20L);
    }
    public PurchaseUpdateListener(SubscriptionScreenActivity_2 activity)
    {
        this.activity = activity;
    }

    public final SubscriptionScreenActivity_2 activity;
}
