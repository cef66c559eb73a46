// Stand-in for Play Billing's PurchasesResponseListener: the answer to queryPurchasesAsync.
package billing;

import com.android.billingclient.api.c_2;

import java.util.List;

public interface PurchaseQueryCallback {
    void onQueryPurchasesResponse(c_2 billingResult, List purchases);
}
