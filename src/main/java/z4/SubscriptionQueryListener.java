package z4;

import app.main.handlers.BillingSetupListener;

import v4.InAppQueryListener;

import rb.AppState;

import subscription.PremiumPrefs;

/**
 * Purchase restore at start, subscriptions: a purchased subscription marks the user subscribed
 * (stored and in AppState); none owned clears the mark.
 */
public final class SubscriptionQueryListener extends InAppQueryListener {
    public SubscriptionQueryListener(BillingSetupListener setupListener, int kind) {
        super(setupListener, kind);
    }

    @Override
    protected void store(PremiumPrefs prefs, boolean owned) {
        prefs.setPremiumSubscription(owned);
        AppState.isSubscribed = owned;
    }
}
