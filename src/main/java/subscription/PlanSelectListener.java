/*
 * Click handler for the first premium screen. Index 0 selects the monthly plan by updating the
 * three radio images and setting selectedIndex to 0. Any other index plays the continue button's
 * scale-down animation with a PurchaseAfterAnimationListener attached.
 */
package subscription;

import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.PurchaseAfterAnimationListener;
import com.pelvalix.mirroring.casting.tv.sharing.R;

public final class PlanSelectListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        switch(index)
        {
            case 0:
                SubscriptionScreenActivity_1 activity = this.activity;
                activity.monthlySelectionImage.setImageResource(R.drawable.radio_button_checked);
                activity.yearlySelectionImage.setImageResource(R.drawable.radio_button_unchecked);
                activity.lifetimeSelectionImage.setImageResource(R.drawable.radio_button_unchecked);
                activity.selectedIndex = 0;
                break;
            default:
                activity = this.activity;
                // The listener is set on the shared scaleDownAnimation before it starts. This
                // replaces any earlier listener, so repeated clicks reuse one animation object
                // with the newest listener.
                activity.scaleDownAnimation.setAnimationListener(new PurchaseAfterAnimationListener(activity));
                activity.continueButton.startAnimation(activity.scaleDownAnimation);
        }
    }
    public PlanSelectListener(SubscriptionScreenActivity_1 activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    public final int index;
    public final SubscriptionScreenActivity_1 activity;
}
