/*
 * Handles two faces of the five-emoji rating dialog, chosen by an int code: 0 selects the first
 * face with score 1, and any other code selects the fourth face with score 4. Both branches
 * repaint all five images and labels, so only the chosen face shows its highlighted image and
 * active label color. The score goes into a Kotlin Ref.ObjectRef shared with the other rating
 * listeners and the submit handler, so the last click decides what submit reads. Views are taken
 * from their boxes when clicked, so they must hold ImageView and TextView objects by then.
 */
package app.main.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ui.TextStyler;

public final class RatingEmojiSelector implements View.OnClickListener {
    /**
     * 0 selects the first face; every other value, not only 1, takes the default branch for the
     * fourth face.
     */
    public final int action;
    /**
     * Shared boxes are read when clicked, not when constructed, so views placed in them after this
     * listener is created are still used.
     */
    public final Ref.ObjectRef rubbishImage;
    public final Ref.ObjectRef badImage;
    public final Ref.ObjectRef okyImage;
    public final Ref.ObjectRef goodImage;
    public final Ref.ObjectRef greatImage;
    public final Ref.ObjectRef rubbishText;
    /**
     * Used only to resolve the label colors.
     */
    public final MainActivity activity;
    public final Ref.ObjectRef badText;
    public final Ref.ObjectRef okyText;
    public final Ref.ObjectRef goodText;
    public final Ref.ObjectRef greatText;
    /**
     * The same box is read by the code 0 case of DialogActionClickListener; 0 there means nothing
     * chosen.
     */
    public final Ref.ObjectRef ratingValue;

    /**
     * The activity sits between the first label and the remaining labels, and the code comes last;
     * callers must match this order.
     */
    public RatingEmojiSelector(Ref.ObjectRef img_rubbish, Ref.ObjectRef img_bad, Ref.ObjectRef img_oky, Ref.ObjectRef img_good, Ref.ObjectRef img_great, Ref.ObjectRef tv_rubbish, MainActivity mainActivity, Ref.ObjectRef tv_bad, Ref.ObjectRef tv_oky, Ref.ObjectRef tv_good, Ref.ObjectRef tv_great, Ref.ObjectRef ratingValue, int action) {
        this.action = action;
        this.rubbishImage = img_rubbish;
        this.badImage = img_bad;
        this.okyImage = img_oky;
        this.goodImage = img_good;
        this.greatImage = img_great;
        this.rubbishText = tv_rubbish;
        this.activity = mainActivity;
        this.badText = tv_bad;
        this.okyText = tv_oky;
        this.goodText = tv_good;
        this.greatText = tv_great;
        this.ratingValue = ratingValue;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Ref.ObjectRef img_rubbish = this.rubbishImage;
                Ref.ObjectRef img_bad = this.badImage;
                Ref.ObjectRef img_oky = this.okyImage;
                Ref.ObjectRef img_good = this.goodImage;
                Ref.ObjectRef img_great = this.greatImage;
                Ref.ObjectRef tv_rubbish = this.rubbishText;
                MainActivity activity = this.activity;
                Ref.ObjectRef tv_bad = this.badText;
                Ref.ObjectRef tv_oky = this.okyText;
                Ref.ObjectRef tv_good = this.goodText;
                Ref.ObjectRef tv_great = this.greatText;
                Ref.ObjectRef ratingValue = this.ratingValue;
                // Each check throws if a null box was passed in; the views inside the boxes are
                // only used by the casts below.
                Intrinsics.checkNotNullParameter(img_rubbish, "$img_rubbish");
                Intrinsics.checkNotNullParameter(img_bad, "$img_bad");
                Intrinsics.checkNotNullParameter(img_oky, "$img_oky");
                Intrinsics.checkNotNullParameter(img_good, "$img_good");
                Intrinsics.checkNotNullParameter(img_great, "$img_great");
                Intrinsics.checkNotNullParameter(tv_rubbish, "$tv_rubbish");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(tv_bad, "$tv_bad");
                Intrinsics.checkNotNullParameter(tv_oky, "$tv_oky");
                Intrinsics.checkNotNullParameter(tv_good, "$tv_good");
                Intrinsics.checkNotNullParameter(tv_great, "$tv_great");
                Intrinsics.checkNotNullParameter(ratingValue, "$ratingValue");
                ((ImageView) img_rubbish.element).setImageResource(R.drawable.uu_dialog_emoji_rubbish_2);
                ((ImageView) img_bad.element).setImageResource(R.drawable.uu_dialog_emoji_bad_1);
                ((ImageView) img_oky.element).setImageResource(R.drawable.uu_dialog_emoji_oky_1);
                ((ImageView) img_good.element).setImageResource(R.drawable.uu_dialog_emoji_good_1);
                ((ImageView) img_great.element).setImageResource(R.drawable.uu_dialog_emoji_great_1);
                // All five labels are repainted, so a face chosen earlier by another listener goes
                // back to the inactive color.
                TextStyler.setTextColor(activity, R.color.colorActive, (TextView) tv_rubbish.element);
                TextStyler.setTextColor(activity, R.color.colorDeactive, (TextView) tv_bad.element);
                TextStyler.setTextColor(activity, R.color.colorDeactive, (TextView) tv_oky.element);
                TextStyler.setTextColor(activity, R.color.colorDeactive, (TextView) tv_good.element);
                ((TextView) tv_great.element).setTextColor(activity.getResources().getColor(R.color.colorDeactive));
                // Score 1 is below 4 and above 0, so submit sends the feedback email.
                ratingValue.element = 1;
                return;
            // Repeats the same loads and checks as the first branch; only the highlighted face,
            // the active label and the score differ.
            default:
                Ref.ObjectRef img_rubbish2 = this.rubbishImage;
                Ref.ObjectRef img_bad2 = this.badImage;
                Ref.ObjectRef img_oky2 = this.okyImage;
                Ref.ObjectRef img_good2 = this.goodImage;
                Ref.ObjectRef img_great2 = this.greatImage;
                Ref.ObjectRef tv_rubbish2 = this.rubbishText;
                MainActivity activity2 = this.activity;
                Ref.ObjectRef tv_bad2 = this.badText;
                Ref.ObjectRef tv_oky2 = this.okyText;
                Ref.ObjectRef tv_good2 = this.goodText;
                Ref.ObjectRef tv_great2 = this.greatText;
                Ref.ObjectRef ratingValue2 = this.ratingValue;
                Intrinsics.checkNotNullParameter(img_rubbish2, "$img_rubbish");
                Intrinsics.checkNotNullParameter(img_bad2, "$img_bad");
                Intrinsics.checkNotNullParameter(img_oky2, "$img_oky");
                Intrinsics.checkNotNullParameter(img_good2, "$img_good");
                Intrinsics.checkNotNullParameter(img_great2, "$img_great");
                Intrinsics.checkNotNullParameter(tv_rubbish2, "$tv_rubbish");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(tv_bad2, "$tv_bad");
                Intrinsics.checkNotNullParameter(tv_oky2, "$tv_oky");
                Intrinsics.checkNotNullParameter(tv_good2, "$tv_good");
                Intrinsics.checkNotNullParameter(tv_great2, "$tv_great");
                Intrinsics.checkNotNullParameter(ratingValue2, "$ratingValue");
                ((ImageView) img_rubbish2.element).setImageResource(R.drawable.uu_dialog_emoji_rubbish_1);
                ((ImageView) img_bad2.element).setImageResource(R.drawable.uu_dialog_emoji_bad_1);
                ((ImageView) img_oky2.element).setImageResource(R.drawable.uu_dialog_emoji_oky_1);
                ((ImageView) img_good2.element).setImageResource(R.drawable.uu_dialog_emoji_good_2);
                ((ImageView) img_great2.element).setImageResource(R.drawable.uu_dialog_emoji_great_1);
                TextStyler.setTextColor(activity2, R.color.colorDeactive, (TextView) tv_rubbish2.element);
                TextStyler.setTextColor(activity2, R.color.colorDeactive, (TextView) tv_bad2.element);
                TextStyler.setTextColor(activity2, R.color.colorDeactive, (TextView) tv_oky2.element);
                // Only the fourth label becomes active here.
                TextStyler.setTextColor(activity2, R.color.colorActive, (TextView) tv_good2.element);
                ((TextView) tv_great2.element).setTextColor(activity2.getResources().getColor(R.color.colorDeactive));
                // Score 4 fails the below-4 test in the submit handler, so submit opens the store
                // page instead of the email.
                ratingValue2.element = 4;
                return;
        }
    }
}
