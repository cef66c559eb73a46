package tasks;

import com.android.billingclient.api.d_2;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;

import java.util.List;

/**
 * Subscription details for SubscriptionScreenActivity_2, run on its handler: the plans are shown
 * and the monthly and yearly prices set from entries 1 and 2 (weekly, monthly, yearly in request
 * order).
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final List details;

    public PostedTask(int kind, Object owner, List details) {
        this.kind = kind;
        this.owner = owner;
        this.details = details;
    }

    @Override
    public void run() {
        SubscriptionScreenActivity_2 activity = (SubscriptionScreenActivity_2) owner;
        // 4 is View.INVISIBLE and 0 is View.VISIBLE.
        activity.loadingProgress.setVisibility(4);
        activity.typeLayout.setVisibility(0);
        activity.subscriptionDetails.addAll(details);
        try {
            activity.monthlyPrice.setText(((d_2.d_3) ((d_2) activity.subscriptionDetails.get(1)).h.get(0)).b.a.get(0).a + "/Month");
            activity.yearlyPrice.setText(((d_2.d_3) ((d_2) activity.subscriptionDetails.get(2)).h.get(0)).b.a.get(0).a + "/Year");
        } catch (Exception priceError) {
            priceError.printStackTrace();
        }
    }
}
