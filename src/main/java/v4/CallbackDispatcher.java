package v4;

import app.dispatch.MessageDispatchTask;

import billing.ProductDetailsCallback;

import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;

import java.util.ArrayList;

/**
 * Lifetime product details for SubscriptionScreenActivity_1: the list is cleared and the details
 * and price are set on the screen's handler (MessageDispatchTask of the given kind).
 */
public final class CallbackDispatcher implements ProductDetailsCallback {
    public final SubscriptionScreenActivity_1 activity;
    public final int kind;

    public CallbackDispatcher(SubscriptionScreenActivity_1 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(ArrayList productDetails) {
        activity.lifetimeDetails.clear();
        activity.handler.postDelayed(new MessageDispatchTask(kind, activity, productDetails), 20L);
    }
}
