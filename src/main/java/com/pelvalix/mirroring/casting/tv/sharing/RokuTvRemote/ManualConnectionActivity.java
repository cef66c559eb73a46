package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote;

import app.worker.LogStrings;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import g.j_2;
import g.t_2;

import roku.NetworkAwareActivity;

public class ManualConnectionActivity extends NetworkAwareActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa_activity_manual_connection);

        // Any failure here, including the cast, is only logged, and the layout set above stays
        // usable.
        try {
            j_2 baseRemoteActivity = (j_2) p();
            baseRemoteActivity.J();

            t_2 remoteController = baseRemoteActivity.Z;
            // Because q is set first, this code calls g(false) only while q was still false.
            if (!remoteController.q) {
                remoteController.q = true;
                remoteController.g(false);
            }
        } catch (Exception e) {
            Log.d("TAG", LogStrings.newBuilder("onCreate: ").append(e.getMessage()).toString());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes this screen instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
