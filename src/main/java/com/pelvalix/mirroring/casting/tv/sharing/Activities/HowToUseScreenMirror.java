/*
 * Help screen with two exits: the back arrow acts like the system back key, and the "got it"
 * button logs an analytics event before closing.
 */
package com.pelvalix.mirroring.casting.tv.sharing.Activities;

import analytics.Analytics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import base.BaseActivity;

import common.ActivityHelper;

public class HowToUseScreenMirror extends BaseActivity {



    public ActivityHelper activityHelper = new ActivityHelper(HowToUseScreenMirror.this);
    public Button gotItButton;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language is applied before setContentView, so whatever it changes is in place when the
        // layout inflates.
        activityHelper.applyLanguage(activityHelper.getLanguage());
        setContentView(R.layout.activity_how_to_use_screen_mirror);

        gotItButton=findViewById(R.id.btn_i_gotIt);
        ImageView backBtn = findViewById(R.id.imgBack);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed, so the arrow behaves exactly like the hardware
                // back key.
                onBackPressed();
            }
        });

        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged before finish so the event is recorded while the activity is still alive.
                Analytics.logEvent(HowToUseScreenMirror.this,"HowToUseTv_Activity_btnGotIt");
                finish();
            }
        });

    }
    @Override
    public final void onResume() {
        super.onResume();



    }
}
