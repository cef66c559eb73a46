/*
 * Reads the promoted package from the intent and wires two buttons: install opens its store page,
 * and close just finishes.
 */
package com.pelvalix.mirroring.casting.tv.sharing.FCM;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import base.BaseActivity;

/** Opened from a promotion notification: shows the promoted app and opens its store page. */
public class Promotion_Activity extends BaseActivity {

    public String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        packageName = getIntent().getStringExtra("package_name");
        ((TextView) findViewById(R.id.tvPromotionPackage)).setText(packageName);
        findViewById(R.id.btnPromotionInstall).setOnClickListener(v -> {
            // With no "package_name" extra, install only closes the screen.
            if (packageName != null) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    // Falls back to the web page when no app handles the market scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
            // Finishes on every path, whether a store page opened or not.
            finish();
        });
        findViewById(R.id.btnPromotionClose).setOnClickListener(v -> finish());
    }
}
