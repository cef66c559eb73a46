/*
 * Click handler for the first premium screen whose role is chosen by index. 0 goes back. Any other
 * value marks the lifetime plan: it checks the lifetime radio image, unchecks monthly and yearly,
 * and sets selectedIndex to 2.
 */
package subscription;

import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.R;

public final class PlanBackOrSelectListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        switch(index)
        {
            case 0:
                SubscriptionScreenActivity_1 activity = this.activity;
                int DEFAULT_STATE = SubscriptionScreenActivity_1.DEFAULT_STATE;
                activity.onBackPressed();
                break;
            default:
                activity = this.activity;
                activity.monthlySelectionImage.setImageResource(R.drawable.radio_button_unchecked);
                activity.yearlySelectionImage.setImageResource(R.drawable.radio_button_unchecked);
                activity.lifetimeSelectionImage.setImageResource(R.drawable.radio_button_checked);
                // Here 2 stands for lifetime, matching PlanSelectListener, which sets 0 alongside
                // the monthly image.
                activity.selectedIndex = 2;
        }
    }
    public PlanBackOrSelectListener(SubscriptionScreenActivity_1 activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    public final int index;
    public final SubscriptionScreenActivity_1 activity;
}
