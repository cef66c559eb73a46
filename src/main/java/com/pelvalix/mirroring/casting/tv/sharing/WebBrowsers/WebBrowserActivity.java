/*
 * Builds a three-column grid of ten site shortcuts, each a BrowserItem holding an icon, a label
 * and a URL, and passes it to a BrowserAdapter with this activity as context. The static
 * AppState.isDeviceConnected flag is shared with the mirroring button's click handler.
 * updateMirroringState refreshes the flag in both onCreate and onResume, so the button opens the
 * stop screen when another display is present and the start screen otherwise.
 */
package com.pelvalix.mirroring.casting.tv.sharing.WebBrowsers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StopScreenMirroringActivity;

import base.BaseActivity;

import browsers.BrowserAdapter;
import browsers.BrowserItem;

import java.util.ArrayList;

import common.ActivityHelper;
import rb.AppState;

/**
 * Shows a fixed grid of site shortcuts. It also has a button that opens the start or stop
 * mirroring screen, depending on AppState.isDeviceConnected.
 */
public class WebBrowserActivity extends BaseActivity {
    public ActivityHelper presenter = new ActivityHelper(this);
    /**
     * This raw list is filled only in onCreate and then given as-is to the adapter.
     */
    public ArrayList browsers = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView backButton;
    public ImageView mirroringButton;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.applySetting(presenter.loadSetting());
        setContentView(R.layout.activity_browsers_list);
        this.recyclerView = findViewById(R.id.lang_recycler_id);
        this.backButton = findViewById(R.id.imgBack);
        this.mirroringButton = findViewById(R.id.imageMirroring);
        // The flag is refreshed before the click listener exists, so the first tap already sees
        // the current display state.
        updateMirroringState();

        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        this.mirroringButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WebBrowserActivity context = WebBrowserActivity.this;
                // The flag is read at click time. It reflects the last onCreate or onResume
                // refresh, not display changes made since then.
                if (AppState.isDeviceConnected) {
                    context.startActivity(new Intent(context, StopScreenMirroringActivity.class));
                } else {
                    context.startActivity(new Intent(context, StartScreenMirroringActivity.class));
                }
            }
        });


        // Ten items in three columns give four rows, and the last row holds one item.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.browsers.add(new BrowserItem(R.drawable.ic_google, "Google", "https://www.google.com/"));
        this.browsers.add(new BrowserItem(R.drawable.ic_facebook, "FaceBook", "https://www.facebook.com/"));
        this.browsers.add(new BrowserItem(R.drawable.ic_youtube, "Youtube", "https://www.youtube.com/"));
        this.browsers.add(new BrowserItem(R.drawable.ic_vimeo, "Vimeo", "https://vimeo.com/"));
        this.browsers.add(new BrowserItem(R.drawable.ic_espn, "ESPN", "https://www.espn.in/"));
        this.browsers.add(new BrowserItem(R.drawable.ic_buzzvideo, "Buzz Video", "https://www.buzzvideos.com/"));
        this.browsers.add(new BrowserItem(R.drawable.ic_insta, "Instagram", "https://www.instagram.com/"));
        this.browsers.add(new BrowserItem(R.drawable.ic_tiktok, "Tiktok", "https://www.tiktok.com/"));
        this.browsers.add(new BrowserItem(R.drawable.ic_dailymotion, "Daily motion", "https://www.dailymotion.com/pk"));
        this.browsers.add(new BrowserItem(R.drawable.ic_twiter, "Twiter", "https://twitter.com/"));
        BrowserAdapter adapter = new BrowserAdapter(this.browsers, this);
        this.recyclerView.setAdapter(adapter);

    }

    /**
     * Sets AppState.isDeviceConnected to true if any display other than id 0 is present. With only
     * display 0, the flag is set to false.
     */
    public final void updateMirroringState() {
            // If the DisplayManager is null, the flag keeps whatever value it had before.
            DisplayManager dm = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
            if (dm != null) {
                // Resetting to false first means a display that has gone away since the last check
                // no longer counts.
                AppState.isDeviceConnected = false;
                for (Display display : dm.getDisplays()) {
                    // Both branches for id 0 keep the flag as it is, so display order does not
                    // matter. For [0, 2] the flag goes false then true; for [2, 0] it goes true
                    // and stays true.
                    if (display.getDisplayId() == 0) {
                        // Primary display is always at 0
                        if (!AppState.isDeviceConnected) {
                            AppState.isDeviceConnected = false;
                        } else {
                            AppState.isDeviceConnected = true;
                        }
                    } else {
                        // Extended display
                        AppState.isDeviceConnected = true;

                    }
                }
            }
        }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checking on resume updates the flag after returning from the start or stop mirroring
        // screen.
        updateMirroringState();
    }

}
