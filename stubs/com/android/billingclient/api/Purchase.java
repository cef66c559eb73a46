// Stand-in for Play Billing's Purchase, read from the purchase JSON the store keeps: c is that
// JSON ("purchaseToken", "productIds", "purchaseState", "acknowledged").
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        this.c = new JSONObject(originalJson);
    }

    /** The purchased product ids. */
    public List<String> a() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    /** Purchase state: 1 purchased, 2 pending, 0 unspecified (the JSON's 0 and 4 map to 1 and 2). */
    public int b() {
        switch (c.optInt("purchaseState", 1)) {
            case 0:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }
}
