/*
 * Hosts the manual-connection screen and gives it an up arrow that closes the activity.
 */
package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote;

import app.worker.LogStrings;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import roku.NetworkAwareActivity;

public class ManualConnectionActivity extends NetworkAwareActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa_activity_manual_connection);

        // getSupportActionBar can return null when the theme has no action bar, and the catch logs
        // that failure instead of crashing.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            Log.d("TAG", LogStrings.newBuilder("onCreate: ").append(e.getMessage()).toString());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without setting a result, so the caller sees whatever result the
        // hosted fragment last set.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
