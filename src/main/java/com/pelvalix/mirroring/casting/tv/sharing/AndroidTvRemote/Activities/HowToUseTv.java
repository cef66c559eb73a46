/*
 * Shows a static how-to-use screen that can be closed two ways: the back image goes through
 * onBackPressed, and the got-it button logs an analytics event before finishing.
 */
package com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities;

import analytics.Analytics;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import base.BaseActivity;

import common.ActivityHelper;

public class HowToUseTv extends BaseActivity {
    public ActivityHelper presenter = new ActivityHelper(this);
    public Button gotItButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter.setup runs before setContentView, so whatever it does happens before this
        // screen's views exist.
        presenter.setup(presenter.current());
        setContentView(R.layout.activity_how_to_use_tv);
        gotItButton = findViewById(R.id.btn_i_gotIt);

        ImageView imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(v -> {
            onBackPressed();
        });

        // The event is logged before finish(), so it is recorded even though the activity closes
        // straight after.
        gotItButton.setOnClickListener(view -> {
            Analytics.logEvent(HowToUseTv.this, "HowToUseTv_Activity_btnGotIt");
            finish();
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
