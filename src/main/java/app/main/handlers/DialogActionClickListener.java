/*
 * Handles three click actions chosen by an int code fixed at construction, using two untyped
 * fields whose real types depend on that code. Code 0 submits the rating dialog. It reads the
 * emoji score that the rating listeners wrote into a shared Ref.ObjectRef, turns off the rate
 * prompt, sends scores 1 to 3 to a feedback email and opens the store page for the rest. Code 1
 * plays the exit button's scale-down animation with an ExitAnimationListener attached. Any other
 * code opens the tutorial screen from the video player and dismisses its dialog.
 */
package app.main.handlers;

import analytics.Analytics;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Toast;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.HowToUseScreenMirror;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.VideoPlayerActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Second object for the click: a MainActivity for codes 0 and 1, and the Dialog to dismiss for
     * any other code; each case casts it, so a mismatched type throws ClassCastException only when
     * clicked.
     */
    public final Object host;

    /**
     * The shared rating holder for code 0, the Button to animate for code 1, and the
     * VideoPlayerActivity for any other code.
     */
    public final Object target;

    public final int action;

    /**
     * Stores the code and both objects unchanged; the caller must pass objects whose types match
     * the code's case in onClick.
     */
    public DialogActionClickListener(int action, Object target, Object host) {
        this.action = action;
        this.target = target;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Ref.ObjectRef ratingValue = (Ref.ObjectRef) this.target;
                MainActivity activity = (MainActivity) this.host;
                Intrinsics.checkNotNullParameter(ratingValue, "$ratingValue");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Integer num = (Integer) ratingValue.element;
                // Zero means no emoji has been picked yet, so only a toast is shown and the dialog
                // stays open; any other value takes the rating path.
                if (num == null || num.intValue() != 0) {
                    // Cleared before the score is split, so both the email branch and the store
                    // branch stop the rate prompt; the toast branch leaves it set.
                    activity.configHelper.setBoolean("showRateUs", false);
                    Object rating = ratingValue.element;
                    Intrinsics.checkNotNull(rating);
                    // Scores from the rating listeners run 1 to 5; for example 3 passes this test
                    // and the next, so feedback email is sent, while 4 or 5 fails here and falls
                    // through to the store.
                    if (((Number) rating).intValue() < 4) {
                        Object lowRating = ratingValue.element;
                        Intrinsics.checkNotNull(lowRating);
                        if (((Number) lowRating).intValue() > 0) {
                            String[] recipients = new String[1];
                            String string = activity.getString(R.string.EmailAddress);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.EmailAddress)");
                            recipients[0] = string;
                            activity.sendFeedbackEmail(activity, recipients);
                            Dialog dialog = activity.ratingDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Returns early so the store intent below is not also launched after
                            // the email.
                            return;
                        }
                    }
                    String packageName = activity.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName()");
                    // The store-app URI is tried first; if no activity handles it,
                    // ActivityNotFoundException switches to the web store page with the same
                    // package id.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    // The dialog is dismissed after the store intent is started; a null
                    // ratingDialog is skipped.
                    Dialog dialog2 = activity.ratingDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, "Select Emoji First", 0).show();
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.host;
                Button yes = (Button) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(yes, "$yes");
                Animation animation = mainActivity.scaleDownAnimation;
                // scaleDownAnimation must already be set on the activity when the button is
                // clicked, or checkNotNull throws.
                Intrinsics.checkNotNull(animation);
                // The listener is attached before startAnimation so it receives the end of this
                // run; setAnimationListener replaces any listener set earlier on the shared
                // animation object.
                animation.setAnimationListener(new ExitAnimationListener(mainActivity));
                yes.startAnimation(mainActivity.scaleDownAnimation);
                return;
            default:
                VideoPlayerActivity videoActivity = (VideoPlayerActivity) this.target;
                Dialog disconnect_dialoug = (Dialog) this.host;
                boolean connected = VideoPlayerActivity.isConnected;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                Intrinsics.checkNotNullParameter(disconnect_dialoug, "$disconnect_dialoug");
                // Logs the tutorial tap first; the dialog is dismissed only after startActivity
                // returns.
                Analytics.logEvent(videoActivity, "videoItemClick_Tutorial");
                Intent intent = new Intent(videoActivity, HowToUseScreenMirror.class);
                videoActivity.startActivity(intent);
                disconnect_dialoug.dismiss();
                return;
        }
    }

    /**
     * Shortcut for the exit button: fixes the code to 1, with the activity as host and the button
     * as target.
     */
    public DialogActionClickListener(MainActivity activity, Button yes) {
        this.action = 1;
        this.host = activity;
        this.target = yes;
    }
}
