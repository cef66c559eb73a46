// Stand-in for Play Billing's ProductDetails: product id and type, the subscription offers h (offer
// token a, pricing phases b) for "subs", the one-time offer a() for "inapp".
package com.android.billingclient.api;

import java.util.List;

public final class d_2 {
    public final String c;
    public final String d;
    public final List<d_3> h;
    private final a_3 oneTimeOffer;

    d_2(String productId, String productType, List<d_3> offers, a_3 oneTimeOffer) {
        this.c = productId;
        this.d = productType;
        this.h = offers;
        this.oneTimeOffer = oneTimeOffer;
    }

    /** One-time purchase offer; null for a subscription. */
    public a_3 a() {
        return oneTimeOffer;
    }

    /** One-time purchase offer: a = formatted price. */
    public static final class a_3 {
        public final String a;

        a_3(String formattedPrice) {
            this.a = formattedPrice;
        }
    }

    /** Pricing phase: a = formatted price. */
    public static final class b_2 {
        public final String a;

        b_2(String formattedPrice) {
            this.a = formattedPrice;
        }
    }

    /** Pricing phases of an offer: a = the phases in order. */
    public static final class c_3 {
        public final List<b_2> a;

        c_3(List<b_2> phases) {
            this.a = phases;
        }
    }

    /** Subscription offer: a = offer token, b = pricing phases. */
    public static final class d_3 {
        public final String a;
        public final c_3 b;

        d_3(String offerToken, c_3 phases) {
            this.a = offerToken;
            this.b = phases;
        }
    }
}
