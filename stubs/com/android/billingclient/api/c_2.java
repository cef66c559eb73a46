// Stand-in for Play Billing's BillingResult: a response code (0 OK, 1 user cancelled, 5 developer
// error, 8 item not owned) and a debug message.
package com.android.billingclient.api;

public final class c_2 {
    public final int a;
    public final String b;

    public c_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
