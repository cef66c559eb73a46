// Stand-in for Play Billing's PurchasesUpdatedListener: the end of a purchase flow.
package billing;

import com.android.billingclient.api.c_2;

import java.util.List;

public interface PurchaseUpdateCallback {
    void onPurchasesUpdated(c_2 billingResult, List purchases);
}
