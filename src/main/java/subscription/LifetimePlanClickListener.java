/*
 * Handles clicks on the second premium screen. Index 0 acts as back. Any other index selects the
 * lifetime plan, logs an analytics event and restyles the three plan rows. It then launches a
 * billing flow for the first entry of extraDetails, so that list must already be filled for a
 * purchase to start.
 */
package subscription;

import analytics.Analytics;

import android.view.View;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;

import n8.t_2;

public final class LifetimePlanClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        // Any index other than 0 takes the lifetime branch, not only 1.
        switch(index)
        {
            case 0:
                SubscriptionScreenActivity_2 activity = this.activity;
                int DEFAULT_STATE = SubscriptionScreenActivity_2.DEFAULT_STATE;
                activity.onBackPressed();
                break;
            default:
                activity = this.activity;
                DEFAULT_STATE = SubscriptionScreenActivity_2.DEFAULT_STATE;
                activity.getClass();
                Analytics.logEvent(activity, "layout_premium2_lifetime");
                activity.monthlySelectionImage.setImageResource(R.drawable.radio_button_unchecked2);
                activity.yearlySelectionImage.setImageResource(R.drawable.radio_button_unchecked2);
                activity.lifetimeSelectionImage.setImageResource(R.drawable.radio_button_checked2);
                activity.monthlyLayout.setBackgroundResource(R.drawable.bg_premium2unselected);
                activity.yearlyLayout.setBackgroundResource(R.drawable.bg_premium2unselected);
                activity.lifetimeLayout.setBackgroundResource(R.drawable.bg_premium2selected);
                // All three rows, lifetime included, are made unclickable after the choice, so
                // further taps on them do nothing.
                activity.monthlyLayout.setClickable(false);
                activity.yearlyLayout.setClickable(false);
                activity.lifetimeLayout.setClickable(false);
                try {
                    // If extraDetails is still empty, get(0) throws IndexOutOfBoundsException and
                    // the catch below only prints the trace. The rows then stay restyled and
                    // disabled, and no flow is launched.
                    d_2 productDetails = (d_2) activity.extraDetails.get(0);
                    b_2.b_3.a_2 detailsParamsBuilder = new b_2.b_3.a_2();
                    detailsParamsBuilder.b(productDetails);
                    t_2 detailsParamsList = t_2.of(detailsParamsBuilder.a());
                    b_2.a_2 flowParamsBuilder = new b_2.a_2();
                    flowParamsBuilder.a = new ArrayList<b_2.b_3>(detailsParamsList);
                    b_2 flowParams = flowParamsBuilder.a();
                    activity.billingClient.n(activity.activity, flowParams);
                } catch (Exception EXCEPTION) {
                    EXCEPTION.printStackTrace();
                }
        }
    }
    public LifetimePlanClickListener(SubscriptionScreenActivity_2 activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    public final int index;
    public final SubscriptionScreenActivity_2 activity;
}
