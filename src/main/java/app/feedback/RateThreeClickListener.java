/*
 * Makes the third of five rating choices the only one shown as selected. Every click resets all
 * five icons and all five labels, so whichever sibling listener ran last decides what the user
 * sees. The chosen icon gets its "_2" drawable and a colorActive label, while the others get "_1"
 * and colorDeactive. The rating number is then written straight into the activity's shared
 * selectedRating field.
 */
package app.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import ui.TextStyler;

public final class RateThreeClickListener implements View.OnClickListener {

    public final RemoteInputActivity activity;
    public final ImageView rubbishIcon;
    public final ImageView badIcon;
    public final ImageView okIcon;
    public final ImageView goodIcon;
    public final ImageView greatIcon;
    public final TextView rubbishLabel;
    public final TextView badLabel;
    public final TextView okLabel;
    public final TextView goodLabel;
    public final TextView greatLabel;

    /**
     * Takes the five icons and five labels in the same rubbish-to-great order the sibling
     * listeners use. Each one must be non-null, because onClick dereferences every one of them
     * without checking.
     */
    public RateThreeClickListener(RemoteInputActivity activity, ImageView rubbishIcon, ImageView badIcon, ImageView okIcon, ImageView goodIcon, ImageView greatIcon, TextView rubbishLabel, TextView badLabel, TextView okLabel, TextView goodLabel, TextView greatLabel) {
        this.activity = activity;
        this.rubbishIcon = rubbishIcon;
        this.badIcon = badIcon;
        this.okIcon = okIcon;
        this.goodIcon = goodIcon;
        this.greatIcon = greatIcon;
        this.rubbishLabel = rubbishLabel;
        this.badLabel = badLabel;
        this.okLabel = okLabel;
        this.goodLabel = goodLabel;
        this.greatLabel = greatLabel;
    }

    @Override
    public final void onClick(View view) {
        // Highlights the third rating option and stores the choice.
        this.rubbishIcon.setImageResource(R.drawable.uu_dialog_emoji_rubbish_1);
        this.badIcon.setImageResource(R.drawable.uu_dialog_emoji_bad_1);
        // Only the ok icon switches to "_2" here. The other four go back to "_1", so any earlier
        // choice stops looking selected.
        this.okIcon.setImageResource(R.drawable.uu_dialog_emoji_oky_2);
        this.goodIcon.setImageResource(R.drawable.uu_dialog_emoji_good_1);
        this.greatIcon.setImageResource(R.drawable.uu_dialog_emoji_great_1);
        TextView textView = this.rubbishLabel;
        TextStyler.setTextColor(this.activity, R.color.colorDeactive, textView);
        TextView textView2 = this.badLabel;
        TextStyler.setTextColor(this.activity, R.color.colorDeactive, textView2);
        TextView textView3 = this.okLabel;
        // Only the ok label gets colorActive, matching the icon chosen above.
        TextStyler.setTextColor(this.activity, R.color.colorActive, textView3);
        TextView textView4 = this.goodLabel;
        TextStyler.setTextColor(this.activity, R.color.colorDeactive, textView4);
        TextView textView5 = this.greatLabel;
        TextStyler.setTextColor(this.activity, R.color.colorDeactive, textView5);
        // This is written last, after the views are updated. A click here stores 3, and a later
        // tap on another option overwrites it.
        this.activity.selectedRating = 3;
    }
}
