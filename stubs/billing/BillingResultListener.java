package billing;

import com.android.billingclient.api.c_2;

/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener. */
public interface BillingResultListener {
    void onBillingResult(c_2 billingResult);
}
