/*
 * Selects the middle face of the five-emoji rating dialog. It shows the third face in its
 * highlighted image, resets the other four, colors only its label active and stores 3 in the
 * shared rating holder. Each view and the rating sit in Kotlin Ref.ObjectRef boxes shared with the
 * other rating listeners and the submit handler. Each click overwrites the same state, and submit
 * reads whichever score was written last.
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

public final class RatingEmojiOkListener implements View.OnClickListener {
    /**
     * Boxes are read when clicked, not when constructed, so views may be put into them after this
     * listener is created; each element must hold an ImageView or TextView by the first click, or
     * the casts fail.
     */
    public final Ref.ObjectRef rubbishImage;
    public final Ref.ObjectRef badImage;
    public final Ref.ObjectRef okyImage;
    public final Ref.ObjectRef goodImage;
    public final Ref.ObjectRef greatImage;
    public final Ref.ObjectRef rubbishText;
    /**
     * Used only to resolve colors for the labels.
     */
    public final MainActivity activity;
    public final Ref.ObjectRef badText;
    public final Ref.ObjectRef okyText;
    public final Ref.ObjectRef goodText;
    public final Ref.ObjectRef greatText;
    /**
     * The same box is read by the code 0 case of DialogActionClickListener, which treats 0 as
     * nothing chosen, 1 to 3 as low and higher values as high.
     */
    public final Ref.ObjectRef ratingValue;

    /**
     * The activity sits in the middle of the argument list, between the first label and the rest;
     * callers must keep this order.
     */
    public RatingEmojiOkListener(Ref.ObjectRef img_rubbish, Ref.ObjectRef img_bad, Ref.ObjectRef img_oky, Ref.ObjectRef img_good, Ref.ObjectRef img_great, Ref.ObjectRef tv_rubbish, MainActivity mainActivity, Ref.ObjectRef tv_bad, Ref.ObjectRef tv_oky, Ref.ObjectRef tv_good, Ref.ObjectRef tv_great, Ref.ObjectRef ratingValue) {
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
        // Each check throws if a null box was passed in; the views inside the boxes are not
        // checked.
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
        ((ImageView) img_rubbish.element).setImageResource(R.drawable.uu_dialog_emoji_rubbish_1);
        ((ImageView) img_bad.element).setImageResource(R.drawable.uu_dialog_emoji_bad_1);
        ((ImageView) img_oky.element).setImageResource(R.drawable.uu_dialog_emoji_oky_2);
        ((ImageView) img_good.element).setImageResource(R.drawable.uu_dialog_emoji_good_1);
        ((ImageView) img_great.element).setImageResource(R.drawable.uu_dialog_emoji_great_1);
        // Every label is repainted on each click, so after switching faces only the newest choice
        // stays active.
        TextStyler.setTextColor(activity, R.color.colorDeactive, (TextView) tv_rubbish.element);
        TextStyler.setTextColor(activity, R.color.colorDeactive, (TextView) tv_bad.element);
        TextStyler.setTextColor(activity, R.color.colorActive, (TextView) tv_oky.element);
        TextStyler.setTextColor(activity, R.color.colorDeactive, (TextView) tv_good.element);
        ((TextView) tv_great.element).setTextColor(activity.getResources().getColor(R.color.colorDeactive));
        // Score 3 is below 4 and above 0, so submit sends the feedback email rather than opening
        // the store.
        ratingValue.element = 3;
    }
}
