/*
 * Shows one remote fragment chosen by index, with its label, and hides the pager controls.
 */
package com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import rb.AppState;

/** Hosts the one infrared remote chosen in the list (extra EXTRA_REMOTE, an index in REMOTES). */
public class MainIR_with_OneBrand extends IrHostActivity implements View.OnClickListener {
    public int remote;
    public TextView titleView;
    public TextView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ir_remote);
        // Falls back to index 0 when the extra is missing.
        remote = getIntent().getIntExtra(IrStaticListActivity.EXTRA_REMOTE, 0);
        titleView = findViewById(R.id.tvRemoteTitle);
        titleView.setText(getString(R.string.ir_remote_label, remote + 1));
        // Hides the pager controls, since only one remote is shown.
        findViewById(R.id.layoutPager).setVisibility(View.GONE);
        backButton = findViewById(R.id.btnIrBack);
        backButton.setOnClickListener(this);
        bindAdSlot();
        // After recreation, the fragment manager restores the remote, so it is added only on first
        // start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.remoteContainer, IrStaticListActivity.newRemote(remote)).commitNow();
        }
        loadNativeAd("nativeAd_IrTvRemote", 12, AppState.irRemoteNativeAd);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnIrBack) {
            onBackPressed();
        }
    }
}
