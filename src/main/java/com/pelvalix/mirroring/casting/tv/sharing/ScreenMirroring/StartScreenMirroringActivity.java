/*
 * Screen with a back button and an animated start button that opens the system screen-casting
 * settings. The start handler counts the press in AppState, logs it, checks for Wi-Fi, tries the
 * Wi-Fi display settings and then the cast settings, and finishes the activity whatever the
 * outcome.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring;

import analytics.Analytics;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvalix.mirroring.casting.tv.sharing.AdsManager.AppOpenManager;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import base.BaseActivity;

import common.ActivityHelper;
import rb.AppState;

public class StartScreenMirroringActivity extends BaseActivity {

    public ImageView backButton;

    public LottieAnimationView startMirroringButton;

    public ActivityHelper activityHelper = new ActivityHelper(this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityHelper activityHelper = this.activityHelper;
        // The locale is applied before setContentView so the inflated layout uses the saved
        // language.
        activityHelper.setLocale(activityHelper.getLanguage());
        setContentView(R.layout.start_screen_mirroring_activity);
        // Clears the app-open manager's showing flag each time this screen is created.
        AppOpenManager.isShowingAd = false;
        this.backButton = (ImageView) findViewById(R.id.imgBack);
        this.startMirroringButton = (LottieAnimationView) findViewById(R.id.buttonStartMirroring);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StartScreenMirroringActivity.this.onBackPressed();
            }
        });
        this.startMirroringButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Counted before the Wi-Fi check, so presses without Wi-Fi also raise the count.
                AppState.mirroringStartCount++;
                Analytics.logEvent(StartScreenMirroringActivity.this, "infoActivity_StartMirroring");
                Context context = StartScreenMirroringActivity.this;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                boolean connectedToWifi = true;
                // API 23 and up require an active network with TRANSPORT_WIFI (1); older versions
                // accept any connected active network, Wi-Fi or not.
                if (Build.VERSION.SDK_INT >= 23) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    NetworkCapabilities capabilities = activeNetwork == null ? null : connectivityManager.getNetworkCapabilities(activeNetwork);
                    boolean hasWifi = capabilities != null && capabilities.hasTransport(1);
                    if (!hasWifi) {
                        connectedToWifi = false;
                    }
                } else {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (!(activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false)) {
                        connectedToWifi = false;
                    }
                }
                if (connectedToWifi) {
                    try {
                        // If neither settings action resolves, a long toast says the device is not
                        // supported instead of the exception escaping.
                        context.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            context.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                        } catch (Exception ex) {
                            Toast.makeText(context.getApplicationContext(), "Device not supported", 1).show();
                        }
                    }
                } else {
                    Toast.makeText(context, "Connect to WIFI first!", 0).show();
                }
                // Finishing on every path means that leaving the settings screen returns to the
                // screen below this one, not here.
                StartScreenMirroringActivity.this.finish();
            }
        });
    }
}
