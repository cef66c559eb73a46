/*
 * Receives billing replies for the first premium screen. For a successful purchases query, it
 * acknowledges each purchase whose b() is 1 and which is not marked acknowledged. For a non-empty
 * product details reply, it clears subscriptionDetails and hands the new list to a
 * CallbackDispatchTask posted 10 ms later on the activity's handler.
 */
package subscription;

import billing.ProductDetailsCallback;
import billing.PurchaseQueryCallback;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.Purchase;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.CallbackDispatchTask;

public final class PurchaseQueryListener implements PurchaseQueryCallback, ProductDetailsCallback
{
    @Override
    public final void onQueryPurchasesResponse(c_2 billingResult, List purchases)
    {
        SubscriptionScreenActivity_1 activity = this.activity;
        int DEFAULT_STATE = SubscriptionScreenActivity_1.DEFAULT_STATE;
        activity.getClass();
        if (billingResult.a == 0) {
            for (Purchase purchase : (Iterable<? extends Purchase>) purchases) {
                // optBoolean defaults to true, so a purchase without an "acknowledged" key counts
                // as already acknowledged and is skipped.
                if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    activity.acknowledgePurchase(purchase);
                }
            }
        }
    }
    @Override
    public final void onProductDetailsResponse(ArrayList productDetails)
    {
        SubscriptionScreenActivity_1 activity = this.activity;
        int DEFAULT_STATE = SubscriptionScreenActivity_1.DEFAULT_STATE;
        activity.getClass();
        // An empty reply leaves subscriptionDetails untouched, so earlier details stay in place.
        if (productDetails.size() > 0) {
            activity.subscriptionDetails.clear();
            activity.handler.postDelayed(new CallbackDispatchTask(15, activity, productDetails), 10L);
        }
    }
    public PurchaseQueryListener(SubscriptionScreenActivity_1 activity)
    {
        this.activity = activity;
    }

    public final SubscriptionScreenActivity_1 activity;
}
