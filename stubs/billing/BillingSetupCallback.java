// Stand-in for Play Billing's BillingClientStateListener: the answer to startConnection.
package billing;

import com.android.billingclient.api.c_2;

public interface BillingSetupCallback {
    void onBillingSetupFinished(c_2 billingResult);

    void onBillingServiceDisconnected();
}
