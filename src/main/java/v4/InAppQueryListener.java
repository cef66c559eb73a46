package v4;

import android.app.Activity;

import app.main.handlers.BillingSetupListener;

import billing.PurchaseQueryCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

import rb.AppState;

import subscription.PremiumPrefs;

/**
 * Purchase restore at start, one-time products: a purchased lifetime product marks the user as
 * owning it (stored and in AppState); none owned clears the mark.
 */
public class InAppQueryListener implements PurchaseQueryCallback {
    public final BillingSetupListener setupListener;
    public final int kind;

    public InAppQueryListener(BillingSetupListener setupListener, int kind) {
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
            store(new PremiumPrefs((Activity) setupListener.activity), owned);
        }
    }

    protected void store(PremiumPrefs prefs, boolean owned) {
        prefs.setPremiumLifeTime(owned);
        AppState.isPurchased = owned;
    }
}
