package subscription;

import analytics.Analytics;

import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;

import n8.BillingProducts;
import n8.ProductList;

/**
 * Index 0 goes back. Any other index selects the lifetime plan and starts its purchase.
 */
public final class LifetimePlanClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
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
                // The event is logged before anything else, even when no flow can start.
                Analytics.logEvent(activity, "layout_premium2_lifetime");
                activity.monthlySelectionImage.setImageResource(R.drawable.radio_button_unchecked2);
                activity.yearlySelectionImage.setImageResource(R.drawable.radio_button_unchecked2);
                activity.lifetimeSelectionImage.setImageResource(R.drawable.radio_button_checked2);
                activity.monthlyLayout.setBackgroundResource(R.drawable.bg_premium2unselected);
                activity.yearlyLayout.setBackgroundResource(R.drawable.bg_premium2unselected);
                activity.lifetimeLayout.setBackgroundResource(R.drawable.bg_premium2selected);
                // All three plan layouts, the lifetime one included, stop taking clicks before the
                // flow starts, so repeated taps cannot open it twice.
                activity.monthlyLayout.setClickable(false);
                activity.yearlyLayout.setClickable(false);
                activity.lifetimeLayout.setClickable(false);
                try {
                    // If extraDetails is still empty, get(0) throws. The exception is only
                    // printed, no flow starts, and the layouts stay unclickable.
                    ProductDetails productDetails = (ProductDetails) activity.extraDetails.get(0);
                    BillingFlowParams.ProductDetailsParams.Builder detailsParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                    detailsParamsBuilder.setProductDetails(productDetails);
                    ProductList detailsParamsList = BillingProducts.of(detailsParamsBuilder.build());
                    BillingFlowParams.Builder flowParamsBuilder = new BillingFlowParams.Builder();
                    // Only the one lifetime product goes into the flow.
                    flowParamsBuilder.a = new ArrayList<BillingFlowParams.ProductDetailsParams>(detailsParamsList);
                    BillingFlowParams flowParams = flowParamsBuilder.build();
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
