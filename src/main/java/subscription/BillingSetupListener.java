/*
 * Once the billing connection reports setup finished with a zero a field, it sends two product
 * queries for the first premium screen. The first covers the two subscription ids as "subs"
 * products and is answered by a PurchaseQueryListener. The second covers the first lifetime id as
 * an "inapp" product and is answered by a CallbackDispatcher. Any other result, and a service
 * disconnect, do nothing.
 */
package subscription;

import billing.BillingSetupCallback;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;

import n8.t_2;

import v4.CallbackDispatcher;

public final class BillingSetupListener implements BillingSetupCallback
{
    @Override
    public final void onBillingSetupFinished(c_2 billingResult)
    {
        int responseCode = billingResult.a;
        // Any nonzero value skips both queries, so the activity's product lists stay as they were.
        if (responseCode == 0) {
            SubscriptionScreenActivity_1 activity = this.activity;
            QueryProductDetailsParams.Product.Builder firstBuilder = new QueryProductDetailsParams.Product.Builder();
            // subscriptionIds must hold at least two entries. With fewer, get(1) throws
            // IndexOutOfBoundsException inside this callback, and neither query is sent.
            firstBuilder.a = (String) activity.subscriptionIds.get(0);
            firstBuilder.b = "subs";
            QueryProductDetailsParams.Product firstProduct = firstBuilder.build();
            QueryProductDetailsParams.Product.Builder secondBuilder = new QueryProductDetailsParams.Product.Builder();
            secondBuilder.a = (String) activity.subscriptionIds.get(1);
            secondBuilder.b = "subs";
            t_2 subscriptionProducts = t_2.of(firstProduct, secondBuilder.build());
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            paramsBuilder.setProductList(subscriptionProducts);
            QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
            // The subscription and lifetime queries go to separate listener objects, so each reply
            // is handled by its own callback.
            activity.billingClient.o(params, new PurchaseQueryListener(activity));
            activity = this.activity;
            QueryProductDetailsParams.Product.Builder lifetimeBuilder = new QueryProductDetailsParams.Product.Builder();
            // Only the first lifetime id is queried, and any further entries in lifetimeIds are
            // ignored.
            lifetimeBuilder.a = (String) activity.lifetimeIds.get(0);
            lifetimeBuilder.b = "inapp";
            t_2 lifetimeProducts = t_2.of(lifetimeBuilder.build());
            QueryProductDetailsParams.Builder lifetimeParamsBuilder = new QueryProductDetailsParams.Builder();
            lifetimeParamsBuilder.setProductList(lifetimeProducts);
            QueryProductDetailsParams lifetimeParams = new QueryProductDetailsParams(lifetimeParamsBuilder);
            activity.billingClient.o(lifetimeParams, new CallbackDispatcher(activity, 16));
        }
    }
    @Override
    public final void onBillingServiceDisconnected() {}
    public BillingSetupListener(SubscriptionScreenActivity_1 activity)
    {
        this.activity = activity;
    }

    public final SubscriptionScreenActivity_1 activity;
}
