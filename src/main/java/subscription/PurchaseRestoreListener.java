/*
 * Billing listener for the first premium screen that acknowledges purchases from two sources. For
 * purchase updates, it acknowledges every purchase in a successful, non-null list. For purchase
 * query replies, it acknowledges only purchases with b() equal to 1 and no true "acknowledged"
 * flag.
 */
package subscription;

import billing.PurchaseQueryCallback;
import billing.PurchaseUpdateCallback;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.Purchase;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;

import java.util.List;

public final class PurchaseRestoreListener implements PurchaseUpdateCallback, PurchaseQueryCallback
{
    @Override
    public final void onPurchasesUpdated(c_2 billingResult, List purchases)
    {
        SubscriptionScreenActivity_1 activity = this.activity;
        int DEFAULT_STATE = SubscriptionScreenActivity_1.DEFAULT_STATE;
        activity.getClass();
        // Unlike the query path below, updates are not filtered, so every purchase in the list
        // reaches acknowledgePurchase whatever its state.
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                activity.acknowledgePurchase(purchase);
            }
        }
    }
    @Override
    public final void onQueryPurchasesResponse(c_2 billingResult, List purchases)
    {
        SubscriptionScreenActivity_1 activity = this.activity;
        int DEFAULT_STATE = SubscriptionScreenActivity_1.DEFAULT_STATE;
        activity.getClass();
        if (billingResult.a == 0) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // A missing "acknowledged" key counts as acknowledged because optBoolean defaults
                // to true here.
                if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    activity.acknowledgePurchase(purchase);
                }
            }
        }
    }
    public PurchaseRestoreListener(SubscriptionScreenActivity_1 activity)
    {
        this.activity = activity;
    }

    public final SubscriptionScreenActivity_1 activity;
}
