/*
 * Keeps a page position into the remotes array from the intent and shows one remote fragment at a
 * time. Previous and next move the page, and the page survives recreation through the saved state.
 */
package com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import rb.AppState;

/**
 * Pages through several infrared remotes (extra EXTRA_REMOTES, indexes in REMOTES), one at a time,
 * so the user can try one after another until the TV answers.
 */
public class MainIR_with_MultipleBrand extends IrHostActivity implements View.OnClickListener {
    public int[] remotes;
    public int page;
    public TextView titleView;
    public TextView pageView;
    public TextView previousButton;
    public TextView nextButton;
    public TextView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ir_remote);
        remotes = getIntent().getIntArrayExtra(IrStaticListActivity.EXTRA_REMOTES);
        titleView = findViewById(R.id.tvRemoteTitle);
        pageView = findViewById(R.id.tvRemotePage);
        previousButton = findViewById(R.id.btnPreviousRemote);
        nextButton = findViewById(R.id.btnNextRemote);
        backButton = findViewById(R.id.btnIrBack);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        bindAdSlot();
        // Restores the saved page, or starts at the first page.
        showPage(savedInstanceState == null ? 0 : savedInstanceState.getInt("page"));
        loadNativeAd("nativeAd_IrTvRemote", 11, AppState.irRemoteNativeAd);
    }

    /** Shows remote remotes[newPage] in place of the one shown before. */
    public void showPage(int newPage) {
        page = newPage;
        // Example: remotes [4, 9] on page 1 show remote 10, page 2 of 2.
        titleView.setText(getString(R.string.ir_remote_label, remotes[page] + 1));
        pageView.setText(getString(R.string.ir_remote_page, page + 1, remotes.length));
        // Buttons are disabled at either end; onClick also checks the bounds.
        previousButton.setEnabled(page > 0);
        nextButton.setEnabled(page < remotes.length - 1);
        // replace swaps out the previous remote, including the copy restored after recreation.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.remoteContainer, IrStaticListActivity.newRemote(remotes[page])).commitNow();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt("page", page);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPreviousRemote && page > 0) {
            showPage(page - 1);
        } else if (v.getId() == R.id.btnNextRemote && page < remotes.length - 1) {
            showPage(page + 1);
        } else if (v.getId() == R.id.btnIrBack) {
            onBackPressed();
        }
    }
}
