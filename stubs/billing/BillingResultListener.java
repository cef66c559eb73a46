// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package billing;

import com.android.billingclient.api.c_2;

public interface BillingResultListener {
    void onBillingResult(c_2 billingResult);
}
