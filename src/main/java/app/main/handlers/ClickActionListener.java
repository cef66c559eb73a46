/*
 * Routes clicks from many screens through one listener. The integer tag fixed at construction
 * picks a branch, and each branch casts the shared target to the screen or adapter it expects
 * before acting on it. The branches cover splash navigation, ad gating, plan selection, TV device
 * queries and connection, and back navigation. The splash branch reads flags that the
 * remote-config listener writes into AppState, so the screen it opens depends on that fetch having
 * run.
 */
package app.main.handlers;

import analytics.Analytics;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.roku.DeviceListAdapter;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.LanguageActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.CloseRunnable;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.NextScreenCallback;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.SplashActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.SupportedDevicesActivity;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.DeviceService;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.ImageMediaViewActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.ImageMediaViewActivity$BackAnimationListener;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.VideoPlayerActivity;
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI.Uz_WebMirroringactivity;
import common.RequestType;
import deviceinfo.DeviceStore;
import tasks.StatusEvents;
import http.HttpRequest;
import request.ParsedRequest;
import parser.XmlParser;
import ads.AdManager;
import roku.RemoteStatusListener;
import rb.AppState;

/**
 * Unified click listener — uses a type tag to determine which action to perform.
 *
 * <ul>
 *   <li>0 = splash button</li>
 *   <li>1 = back arrow (SupportedDevices)</li>
 *   <li>2 = ad before remote input action</li>
 *   <li>3 = yearly plan select</li>
 *   <li>4 = roku device info query</li>
 *   <li>5 = device connect button</li>
 *   <li>6 = image viewer back</li>
 *   <li>7 = video player back</li>
 *   <li>any other = web mirroring click</li>
 * </ul>
 */
public final class ClickActionListener implements View.OnClickListener {

    /**
     * Unknown values are not rejected; they fall through to the web mirroring branch.
     */
    public final int actionType;
    /**
     * Must be the type that actionType's branch casts to. A mismatch throws ClassCastException on
     * the first click, not at construction.
     */
    public final Object target;

    public ClickActionListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {

            case 2:
                RemoteInputActivity remoteInputActivity = (RemoteInputActivity) target;
                // Wraps the activity in RemoteInputActivity.AdCallback and hands both to
                // AdManager, so whatever that callback does happens through the ad flow rather
                // than directly in this click.
                AdManager.getInstance().showAdBeforeAction(
                        remoteInputActivity,
                        new RemoteInputActivity.AdCallback(remoteInputActivity));
                break;

            case 3:
                SubscriptionScreenActivity_1 subscription = (SubscriptionScreenActivity_1) target;
                // Clears the other two radio images before checking yearly, so only one plan shows
                // as selected, and records index 1 for the yearly choice.
                subscription.monthlySelectionImage.setImageResource(R.drawable.radio_button_unchecked);
                subscription.lifetimeSelectionImage.setImageResource(R.drawable.radio_button_unchecked);
                subscription.yearlySelectionImage.setImageResource(R.drawable.radio_button_checked);
                subscription.selectedIndex = 1;
                break;

            case 0:
                SplashActivity splashActivity = (SplashActivity) target;
                // Nothing proceeds until ihaveRead is set; until then each tap only shows the
                // privacy policy toast.
                if (splashActivity.ihaveRead) {
                    // Disabled first, so further taps during the ad or the navigation cannot start
                    // a second pass.
                    splashActivity.splashButton.setEnabled(false);
                    if (AppState.splashInterstitialEnabled) {
                        // With the splash interstitial enabled, choosing the next screen is left
                        // to NextScreenCallback and no delayed runnable is posted here.
                        AdManager.getInstance().showInterstitial(
                                splashActivity,
                                new NextScreenCallback(splashActivity));
                    } else {
                        // On first launch the language picker opens, and the flag is then cleared
                        // so later launches skip this branch.
                        if (splashActivity.lifecycleHelper.getBoolean("FirstTimeValueForLanguage")) {
                            Intent intent = new Intent(splashActivity, LanguageActivity.class);
                            intent.putExtra("notFromSplas", false).setFlags(65536);
                            splashActivity.startActivity(intent);
                            splashActivity.lifecycleHelper.putBoolean("FirstTimeValueForLanguage", false);
                        } else if (AppState.isPurchased || AppState.isSubscribed) {
                            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                        } else {
                            // Only a variant value of exactly 2 opens the second premium screen;
                            // 0, 1, 3 or any other value opens the first. Both screens receive
                            // checkActivity "SplashActivity".
                            if (AppState.subscriptionScreenVariant == 2) {
                                Intent premiumIntent = new Intent(splashActivity, SubscriptionScreenActivity_2.class);
                                premiumIntent.putExtra("checkActivity", "SplashActivity");
                                splashActivity.startActivity(premiumIntent);
                            } else {
                                Intent premiumIntent = new Intent(splashActivity, SubscriptionScreenActivity_1.class);
                                premiumIntent.putExtra("checkActivity", "SplashActivity");
                                splashActivity.startActivity(premiumIntent);
                            }
                        }
                        // CloseRunnable is posted to run 1000 ms later on this thread's looper,
                        // after the next activity has been started.
                        new Handler().postDelayed(
                                new CloseRunnable(splashActivity), 1000L);
                    }
                    // Runs on both the ad path and the non-ad path, resetting the interstitial
                    // counter to the remote-config value saved alongside it.
                    AppState.interstitialCounter = AppState.savedInterstitialCounter;
                } else {
                    Toast.makeText(splashActivity,
                            new StringBuilder("")
                                    .append(splashActivity.getString(R.string.Pleasecheckourprivacypolicy))
                                    .toString(),
                            0).show();
                }
                break;

            case 6:
                ImageMediaViewActivity imageActivity = (ImageMediaViewActivity) target;
                // The listener is attached before startAnimation so it is in place for the
                // animation's callbacks; the back action itself rests in BackAnimationListener.
                imageActivity.scaleDownAnimation.setAnimationListener(
                        new ImageMediaViewActivity$BackAnimationListener(imageActivity));
                imageActivity.backButton.startAnimation(imageActivity.scaleDownAnimation);
                break;

            case 7:
                VideoPlayerActivity videoActivity = (VideoPlayerActivity) target;
                videoActivity.onBackPressed();
                break;

            case 5:
                DeviceListAdapter deviceAdapter = (DeviceListAdapter) target;
                // Removed and then re-added so a repeated tap does not register a second copy, and
                // pairing type NONE is set before any connect.
                deviceAdapter.connectedDevice.removeListener(deviceAdapter.connectionListener);
                deviceAdapter.connectedDevice.addListener(deviceAdapter.connectionListener);
                deviceAdapter.connectedDevice.setPairingType(DeviceService.PairingType.NONE);
                // A device that is already connected skips connect and goes straight to
                // queryDeviceInfo with its IP and friendly name.
                if (deviceAdapter.connectedDevice.isConnected()) {
                    deviceAdapter.queryDeviceInfo(
                            deviceAdapter.connectedDevice.getIpAddress(),
                            deviceAdapter.connectedDevice.getFriendlyName());
                } else {
                    deviceAdapter.connectedDevice.connect();
                }
                break;

            case 4:
                MainActivityRoku rokuActivity = (MainActivityRoku) target;
                // The query goes to the stored TV in use and runs the single query_device_info
                // command.
                String localIp = DeviceStore.getLocalIp(rokuActivity);
                // Builds the request for that IP with an XmlParser for the reply, and hands the
                // results to a RemoteStatusListener bound to this activity.
                new StatusEvents(
                        new ParsedRequest(
                                new HttpRequest(localIp, 1),
                                new XmlParser()),
                        new RemoteStatusListener(rokuActivity))
                        .execute(new RequestType[]{RequestType.query_device_info});
                break;

            case 1:
                ((SupportedDevicesActivity) target).onBackPressed();
                break;

            default:
                Uz_WebMirroringactivity.onButtonClick((Uz_WebMirroringactivity) target);
                break;
        }
    }
}
