/*
 * Billing setup listener for the second premium screen. On a zero a field it queries three
 * subscription ids as "subs" products, answered by a CallbackRouter. It then queries the first
 * lifetime id as an "inapp" product, answered by a PurchaseUpdateListener. Other results and
 * disconnects are ignored.
 */
package subscription;

import arrays.ElementChecks;

import billing.BillingSetupCallback;

import ime.commit.CallbackRouter;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;

import n8.t_2;

public final class ProductsBillingListener implements BillingSetupCallback
{
    @Override
    public final void onBillingSetupFinished(c_2 billingResult)
    {
        if (billingResult.a == 0) {
            SubscriptionScreenActivity_2 activity = this.activity;
            QueryProductDetailsParams.Product.Builder firstBuilder = new QueryProductDetailsParams.Product.Builder();
            // subscriptionIds must hold at least three entries. Otherwise get(2) throws before
            // either query is sent.
            firstBuilder.a = (String) activity.subscriptionIds.get(0);
            firstBuilder.b = "subs";
            QueryProductDetailsParams.Product firstProduct = firstBuilder.build();
            QueryProductDetailsParams.Product.Builder secondBuilder = new QueryProductDetailsParams.Product.Builder();
            secondBuilder.a = (String) activity.subscriptionIds.get(1);
            secondBuilder.b = "subs";
            QueryProductDetailsParams.Product secondProduct = secondBuilder.build();
            QueryProductDetailsParams.Product.Builder thirdBuilder = new QueryProductDetailsParams.Product.Builder();
            thirdBuilder.a = (String) activity.subscriptionIds.get(2);
            thirdBuilder.b = "subs";
            QueryProductDetailsParams.Product thirdProduct = thirdBuilder.build();
            t_2.b_2 emptyIterator = t_2.d;
            Object[] products = {firstProduct, secondProduct, thirdProduct};
            ElementChecks.checkElementsNotNull(products);
            // The count 3 matches the three products in the array.
            t_2 subscriptionProducts = t_2.n(3, products);
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            paramsBuilder.setProductList(subscriptionProducts);
            QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
            // The lifetime reply below goes to PurchaseUpdateListener. Its product details
            // callback clears extraDetails, the list LifetimePlanClickListener reads, and posts a
            // delayed task carrying the reply.
            activity.billingClient.o(params, new CallbackRouter(activity, 15));
            activity = this.activity;
            QueryProductDetailsParams.Product.Builder lifetimeBuilder = new QueryProductDetailsParams.Product.Builder();
            // Only the first lifetime id is queried.
            lifetimeBuilder.a = (String) activity.lifetimeIds.get(0);
            lifetimeBuilder.b = "inapp";
            t_2 lifetimeProducts = t_2.of(lifetimeBuilder.build());
            QueryProductDetailsParams.Builder lifetimeParamsBuilder = new QueryProductDetailsParams.Builder();
            lifetimeParamsBuilder.setProductList(lifetimeProducts);
            QueryProductDetailsParams lifetimeParams = new QueryProductDetailsParams(lifetimeParamsBuilder);
            activity.billingClient.o(lifetimeParams, new PurchaseUpdateListener(activity));
        }
    }
    @Override
    public final void onBillingServiceDisconnected() {}
    public ProductsBillingListener(SubscriptionScreenActivity_2 activity)
    {
        this.activity = activity;
    }

    public final SubscriptionScreenActivity_2 activity;
}
