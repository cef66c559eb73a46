// Stand-in for Play Billing's BillingClient: an unpaid account (details in the class comment).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.AcknowledgeParams;
import billing.BillingResultListener;
import billing.BillingSetupCallback;
import billing.ProductDetailsCallback;
import billing.PurchaseQueryCallback;
import billing.PurchaseUpdateCallback;
import billing.QueryParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play Billing's BillingClient (Google Play is not reachable here). It plays an
 * unpaid account: the connection succeeds, product details come from the store's catalog below,
 * no purchase is owned (only test code can put one in with {@link #addOwnedPurchase}), a purchase
 * flow ends cancelled without a purchase, and acknowledging an owned purchase succeeds. Answers
 * arrive on the main thread, as Play's do.
 */
public class a_2 {
    /** The store's catalog: product id to {type, formatted price}. */
    private static final Map<String, String[]> CATALOG = new LinkedHashMap<>();
    /** Purchases owned by the account, with their product type. */
    private static final List<Object[]> OWNED = new ArrayList<>();

    static {
        CATALOG.put("premium_weekly_package_id", new String[] {"subs", "$1.99"});
        CATALOG.put("premium_monthly_package_id", new String[] {"subs", "$4.99"});
        CATALOG.put("premium_yearly_package_id", new String[] {"subs", "$19.99"});
        CATALOG.put("premium_lifetime_package_id", new String[] {"inapp", "$29.99"});
    }

    private final PurchaseUpdateCallback purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public a_2(Context context, PurchaseUpdateCallback purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the account owns this purchase ("subs" or "inapp"). */
    public static synchronized void addOwnedPurchase(String productType, Purchase purchase) {
        OWNED.add(new Object[] {productType, purchase});
    }

    /** For tests only: the account owns nothing again. */
    public static synchronized void clearOwnedPurchases() {
        OWNED.clear();
    }

    /** startConnection. */
    public void p(BillingSetupCallback listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(new c_2(0, "")));
    }

    /** queryPurchasesAsync: the owned purchases of the given type. */
    public void h(QueryParams params, PurchaseQueryCallback listener) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        synchronized (a_2.class) {
            for (Object[] owned : OWNED) {
                if (owned[0].equals(params.productType)) {
                    purchases.add((Purchase) owned[1]);
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new c_2(0, ""), purchases));
    }

    /** queryProductDetailsAsync: details of the requested products the catalog holds with that type. */
    public void o(QueryProductDetailsParams params, ProductDetailsCallback listener) {
        ArrayList<d_2> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            String[] entry = CATALOG.get(product.a);
            if (entry == null || !entry[0].equals(product.b)) {
                continue;
            }
            if ("subs".equals(product.b)) {
                d_2.c_3 phases = new d_2.c_3(Collections.singletonList(new d_2.b_2(entry[1])));
                List<d_2.d_3> offers = Collections.singletonList(new d_2.d_3("offer:" + product.a, phases));
                details.add(new d_2(product.a, product.b, offers, null));
            } else {
                details.add(new d_2(product.a, product.b, null, new d_2.a_3(entry[1])));
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(details));
    }

    /**
     * launchBillingFlow: checks the params as Play does (a subscription needs its offer token); the
     * account does not pay, so the flow ends with "user cancelled" and no purchase.
     */
    public c_2 n(Activity activity, b_2 params) {
        for (b_2.b_3 product : params.a) {
            if ("subs".equals(product.a.d) && product.b == null) {
                c_2 error = new c_2(5, "Offer token is required for subscriptions");
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(error, null));
                return error;
            }
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new c_2(1, "User canceled"), null));
        return new c_2(0, "");
    }

    /** acknowledgePurchase: marks the owned purchase with that token acknowledged. */
    public void l(AcknowledgeParams params, BillingResultListener listener) {
        c_2 result = new c_2(8, "Item not owned");
        synchronized (a_2.class) {
            for (Object[] owned : OWNED) {
                Purchase purchase = (Purchase) owned[1];
                if (purchase.c.optString("purchaseToken").equals(params.purchaseToken)) {
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    result = new c_2(0, "");
                }
            }
        }
        c_2 answer = result;
        mainHandler.post(() -> listener.onBillingResult(answer));
    }
}
