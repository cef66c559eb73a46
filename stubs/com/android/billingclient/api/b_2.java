// Stand-in for Play Billing's BillingFlowParams: the products (with offer token) a purchase flow is for.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class b_2 {
    public final ArrayList<b_3> a;

    b_2(ArrayList<b_3> productDetailsParams) {
        this.a = productDetailsParams;
    }

    /** BillingFlowParams.Builder: a = product details params; a() builds. */
    public static final class a_2 {
        public ArrayList<b_3> a;

        public b_2 a() {
            if (a == null || a.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new b_2(new ArrayList<>(a));
        }
    }

    /** BillingFlowParams.ProductDetailsParams: product details and offer token. */
    public static final class b_3 {
        public final d_2 a;
        public final String b;

        b_3(d_2 productDetails, String offerToken) {
            this.a = productDetails;
            this.b = offerToken;
        }

        /** ProductDetailsParams.Builder: b(d_2) sets the details, b = offer token, a() builds. */
        public static final class a_2 {
            public d_2 a;
            public String b;

            public void b(d_2 productDetails) {
                this.a = productDetails;
            }

            public b_3 a() {
                if (a == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new b_3(a, b);
            }
        }
    }
}
