// Stand-in for the purchases-updated listener the launch screen hands to its billing client: that
// client only restores purchases and never starts a flow, so flow results are left alone.
package com.google.android.gms.measurement.internal;

import billing.PurchaseUpdateCallback;

import com.android.billingclient.api.c_2;

import java.util.List;

public final class a_2 implements PurchaseUpdateCallback {
    @Override
    public void onPurchasesUpdated(c_2 billingResult, List purchases) {
    }
}
