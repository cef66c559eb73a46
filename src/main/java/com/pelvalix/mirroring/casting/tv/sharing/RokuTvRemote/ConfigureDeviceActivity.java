/*
 * Hosts the device-configuration screen and wires three buttons: back, refresh through
 * RefreshClickListener, and an error button that opens system settings. The NetworkAwareActivity
 * callbacks toggle new_visible_layout, hiding it once Wi-Fi connects and showing it again when the
 * hotspot is disabled.
 */
package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import roku.NetworkAwareActivity;

public class ConfigureDeviceActivity extends NetworkAwareActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aa_activity_configure_device);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ConfigureDeviceActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.imgRefresh).setOnClickListener(new RefreshClickListener());

        findViewById(R.id.no_wifi_error_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    // If no activity handles the Wi-Fi settings intent, the catch falls back to
                    // the general settings screen, so the tap never crashes the app.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            }
        });
    }

    @Override
    public final void onWifiConnected() {
        findViewById(R.id.new_visible_layout).setVisibility(View.GONE);
    }

    @Override
    public final void onHotspotDisabled() {
        findViewById(R.id.new_visible_layout).setVisibility(View.VISIBLE);
    }
}
