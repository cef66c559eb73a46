package com.pelvalix.mirroring.casting.tv.sharing.premium;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import billing.PurchaseUpdateCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.robolectric.Robolectric;

import rb.AppState;

/** Opens the subscription screens, lets billing answer, and records the flows they launch. */
final class PremiumHost {
    private PremiumHost() {}

    static <T extends Activity> T open(Class<T> screen, String checkActivity) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen).putExtra("checkActivity", checkActivity);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs what billing and the screens posted (their handlers wait 10 and 20 ms). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** An unpaid account again: nothing owned, nothing stored, no premium flag. */
    static void reset() {
        a_2.clearOwnedPurchases();
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences(context.getString(com.pelvalix.mirroring.casting.tv.sharing.R.string.app_name), 0).edit().clear().commit();
        AppState.isSubscribed = false;
        AppState.isPurchased = false;
    }

    static Purchase purchase(String productId, String token) throws JSONException {
        return new Purchase("{\"productIds\":[\"" + productId + "\"],\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":0,\"acknowledged\":false}");
    }

    /** A billing client that notes the product of every flow it launches. */
    static final class RecordingClient extends a_2 {
        final List<String> launched = new ArrayList<>();

        RecordingClient(Context context, PurchaseUpdateCallback listener) {
            super(context, listener);
        }

        @Override
        public c_2 n(Activity activity, b_2 params) {
            launched.add(params.a.get(0).a.c);
            return super.n(activity, params);
        }
    }
}
