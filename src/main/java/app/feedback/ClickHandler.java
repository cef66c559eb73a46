/*
 * Routes clicks from several screens through one listener. The action id fixed at construction
 * picks a branch, and each branch casts the stored activity to the one screen type it serves, then
 * works on that screen's public fields and methods. A handler built with an id whose screen type
 * differs from the activity it was given fails with ClassCastException on click. Ids 0 through 4
 * have their own branches, and every other id takes the stop-mirroring branch.
 */
package app.feedback;

import analytics.Analytics;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.android.billingclient.api.d_2;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.PairingActivity;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.ImageMediaViewActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaFilesActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaMirroringAnimationListener;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StopScreenMirroringActivity;

import ads.AdManager;
import app.main.handlers.ActivityNavigationCallback;
import roku.RokuDialogFragment;
import base.BaseActivity;

import javax.net.ssl.SSLSocket;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Set once and never changed by onClick, so the same instance repeats the same action on every
     * click.
     */
    public final int actionId;
    public final BaseActivity target;
    public ClickHandler(BaseActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;


    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                {
                    // Cancelling the six-digit pairing logs the event first, then leaves through
                    // the activity's own back handling.
                    var runn = (PairingActivity) this.target;
                    SSLSocket socket = PairingActivity.sslSocket;

                    Analytics.logEvent(runn, "buttonCancelPair_SixDigits");
                    runn.onBackPressed();
                }
                return;
            case 1:
                {
                    var m = (SubscriptionScreenActivity_2) this.target;
                    int INTEGER = m.DEFAULT_STATE;

                    Analytics.logEvent(m,  "layout_premium2_monthly");
                    // Marks monthly as the chosen plan: its radio image and background switch to
                    // the selected forms, and the other two plans switch to unselected.
                    m.monthlySelectionImage.setImageResource(R.drawable.radio_button_checked2);
                    m.yearlySelectionImage.setImageResource(R.drawable.radio_button_unchecked2);
                    m.lifetimeSelectionImage.setImageResource(R.drawable.radio_button_unchecked2);
                    m.monthlyLayout.setBackgroundResource(R.drawable.bg_premium2selected);
                    m.yearlyLayout.setBackgroundResource(R.drawable.bg_premium2unselected);
                    m.lifetimeLayout.setBackgroundResource(R.drawable.bg_premium2unselected);
                    (m.monthlyLayout).setClickable(false);
                    (m.yearlyLayout).setClickable(false);
                    (m.lifetimeLayout).setClickable(false);
                    // Element 1 of subscriptionDetails is the product launched here. Any
                    // exception, such as a list too short for that index, is only printed, and the
                    // click ends there.
                    try {
                        (m).launchBillingFlow((d_2) (m).subscriptionDetails.get(1));
                    } catch (Exception var9) {
                        var9.printStackTrace();
                    }
                }
                return;
            case 2:
                {
                    // Each click shows a new dialog fragment, tagged in the fragment manager with
                    // its class name.
                    var c = (MainActivityRoku) this.target;

                    (new RokuDialogFragment()).show(c.getSupportFragmentManager(), RokuDialogFragment.class.getName());
                }
                return;


            // Action 3 toggles full screen; stateFlag true means full screen is on.
            case 3:
                {
                    var img = (ImageMediaViewActivity) this.target;
                    // Leaving full screen restores the expand icon, exits full screen, shows the
                    // tabs again and locks the screen to portrait.
                    if (img.stateFlag) {
                        img.stateFlag = false;
                        Drawable drawable1 = img.getDrawable(R.drawable.ic_baseline_fullscreen_24);
                        (img.fullScreenButton).setImageDrawable(drawable1);
                        img.exitFullScreen();
                        img.tabLayout.setVisibility(View.VISIBLE);
                        img.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        // The flag is set before the layout changes, so the next click takes the
                        // leaving branch.
                        img.stateFlag = true;
                        Drawable drawable3 = img.getDrawable(R.drawable.ic_baseline_fullscreen_24);
                        (img.fullScreenButton).setImageDrawable(drawable3);
                        // Wider-than-tall images switch to landscape and fill the parent, centred.
                        if (img.imageWidth > img.imageHeight) {
                            // For a 1920 by 1080 image the tabs hide and the view fills the
                            // parent. A 1080 by 1920 image or a square one goes to the branch
                            // below instead, since the test is strictly greater.
                            img.tabLayout.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            img.imageView.setLayoutParams(layoutParams);
                            ((RelativeLayout.LayoutParams) img.imageView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                            img.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            // For other images, isFullScreen decides between hiding the controls in
                            // full screen and showing them again.
                            if (!img.isFullScreen) {
                                img.enterFullScreen();
                                img.tabLayout.setVisibility(View.GONE);
                            } else {
                                img.tabLayout.setVisibility(View.VISIBLE);
                                img.isFullScreen = false;
                            }
                        }
                    }
                }
                return;
            case 4:
                {
                    var m = (MediaFilesActivity) this.target;

                    // Both buttons are disabled before the animation starts, so further taps can't
                    // restart it while it runs.
                    m.helpButton.setEnabled(false);
                    m.helpButton.setClickable(false);
                    m.mirroringButton.setClickable(false);
                    m.mirroringButton.setEnabled(false);
                    Animation animation = (m.scaleDownAnimation);
                    // The listener is attached before startAnimation so it receives the
                    // animation's callbacks; what happens after the scale-down is decided there.
                    animation.setAnimationListener(new MediaMirroringAnimationListener(m));
                    (m.mirroringButton).startAnimation(m.scaleDownAnimation);
                }
                return;
            // Any other id, stop-mirroring screen: logs the event, then shows an ad with
            // ActivityNavigationCallback (action 1, finish) as its callback.
            default:
                {
                    var m = (StopScreenMirroringActivity) this.target;

                    Analytics.logEvent(m,"infoActivity_KeepMeConnected");
                    (AdManager.getInstance()).showAd( m, new ActivityNavigationCallback(m, 1));
                }
                return;
        }
    }
}
