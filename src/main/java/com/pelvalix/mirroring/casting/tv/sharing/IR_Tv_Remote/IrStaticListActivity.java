/*
 * Shows the remote list and turns a list position into a launch of one of two remote screens.
 * REMOTES and newRemote are shared with both of those screens, so an index always means the same
 * remote and its label is index + 1.
 */
package com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import rb.AppState;

import app.remote.*;

/**
 * The infrared remotes: a searchable list (ScreenPageFragment) whose first entry pages through
 * every remote in MainIR_with_MultipleBrand and whose other entries open one remote each in
 * MainIR_with_OneBrand. Remotes are labelled by their number in REMOTES.
 */
public class IrStaticListActivity extends IrHostActivity implements View.OnClickListener {
    /**
     * Extra that carries a single index into REMOTES.
     */
    public static final String EXTRA_REMOTE = "remote";
    /**
     * Extra that carries an int array of indexes into REMOTES.
     */
    public static final String EXTRA_REMOTES = "remotes";

    /** Every infrared remote the app has, one keypad fragment each. */
    public static final Class<?>[] REMOTES = {
        AllIrFragment.class, IrRemoteFragment.class, IrRemoteFragment2.class, IrRemoteFragment3.class,
        IrRemoteFragment4.class, IrRemoteFragment5.class, IrRemoteFragment7.class, IrRemoteFragment8.class,
        IrRemoteFragment9.class, IrRemoteFragment10.class, IrRemoteFragment11.class, IrRemoteFragment12.class,
        IrRemoteFragment13.class, IrRemoteFragment14.class, IrRemoteFragment15.class, IrRemoteFragment16.class,
        IrRemoteFragment17.class, IrRemoteFragment18.class, IrRemoteFragment19.class, IrRemoteFragment20.class,
        IrRemoteFragment21.class, IrRemoteFragment22.class, IrRemoteFragment23.class, IrRemoteFragment24.class,
        IrRemoteFragment25.class, IrRemoteFragment26.class, IrRemoteFragment27.class, IrRemoteFragment28.class,
        IrRemoteFragment29.class, IrRemoteFragment30.class, IrRemoteFragment31.class, IrRemoteFragment32.class,
        IrRemoteFragment33.class, IrRemoteFragment35.class, IrRemoteFragment36.class, IrRemoteFragment37.class,
        IrRemoteFragment38.class, IrRemoteFragment39.class, IrRemoteFragment40.class, IrRemoteFragment41.class,
        IrRemoteFragment42.class, IrRemoteFragment43.class, IrRemoteFragment44.class, IrRemoteFragment45.class,
        IrRemoteFragment46.class, IrRemoteFragment47.class, IrRemoteFragment48.class, IrRemoteFragment49.class,
        IrRemoteFragment50.class, IrRemoteFragment51.class, IrRemoteFragment52.class, IrRemoteFragment53.class,
        IrRemoteFragment54.class, IrRemoteFragment55.class, IrRemoteFragment56.class, IrRemoteFragment57.class,
        IrRemoteFragment58.class, IrRemoteFragment59.class, IrRemoteFragment60.class, IrRemoteFragment61.class,
        IrRemoteFragment62.class, IrRemoteFragment63.class, IrRemoteFragment64.class, IrRemoteFragment65.class,
        IrRemoteFragment66.class, IrRemoteFragment67.class, IrRemoteFragment68.class, IrRemoteFragment69.class,
        IrRemoteFragment70.class, IrRemoteFragment71.class, IrRemoteFragment72.class, IrRemoteFragment73.class,
        IrRemoteFragment74.class, IrRemoteFragment75.class, IrRemoteFragment76.class, IrRemoteFragment77.class,
        IrRemoteFragment78.class, IrRemoteFragment79.class, IrRemoteFragment80.class, IrRemoteFragment81.class,
        IrRemoteFragment82.class, IrRemoteFragment83.class, IrRemoteFragment84.class, IrRemoteFragment85.class,
        IrRemoteFragment86.class, IrRemoteFragment87.class, IrRemoteFragment88.class, IrRemoteFragment89.class,
        IrRemoteFragment90.class, IrRemoteFragment91.class, IrRemoteFragment92.class, IrRemoteFragment93.class,
        IrRemoteFragment94.class, IrRemoteFragment95.class, IrRemoteFragment96.class, IrRemoteFragment97.class,
        IrRemoteFragment98.class, IrRemoteFragment99.class, IrRemoteFragment100.class, IrRemoteFragment101.class,
        IrRemoteFragment102.class, IrRemoteFragment103.class, IrRemoteFragment104.class, IrRemoteFragment105.class,
        IrRemoteFragment106.class, IrRemoteFragment107.class, IrRemoteFragment108.class, IrRemoteFragment109.class,
        IrRemoteFragment110.class, IrRemoteFragment111.class, IrRemoteFragment112.class, IrRemoteFragment113.class,
        IrRemoteFragment114.class, IrRemoteFragment115.class, IrRemoteFragment116.class, IrRemoteFragment117.class,
        RemoteControlFragment.class, RemoteControlFragment2.class, RemoteControlFragment3.class,
        RemoteControlFragment4.class, RemoteControlFragment5.class, RemoteControlFragment6.class,
        RemoteControlFragment7.class, RemoteControlFragment8.class, RemoteControlFragment9.class,
        RemoteControlFragment10.class, RemoteControlFragment11.class, RemoteControlFragment12.class,
        RemoteControlFragment13.class, RemoteControlFragment14.class, RemoteControlFragment15.class,
        RemoteControlFragment16.class, RemoteFragment.class, RemoteFragment2.class, RemoteFragment3.class,
        RemoteFragment4.class, RemoteFragment6.class, RemoteFragment7.class, RemoteFragment8.class,
        RemoteFragment9.class, RemoteFragment10.class, RemoteFragment11.class, RemoteFragment12.class,
    };

    /**
     * Builds the fragment by reflection, which needs a public no-argument constructor. An index
     * outside REMOTES throws ArrayIndexOutOfBoundsException.
     */
    public static Fragment newRemote(int index) {
        try {
            return (Fragment) REMOTES[index].getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public TextView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_static_list);
        backButton = findViewById(R.id.btnIrBack);
        backButton.setOnClickListener(this);
        // Must run after setContentView and before loadNativeAd, which uses the three slot views.
        bindAdSlot();
        // After recreation, the fragment manager restores the list itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.irListContainer, new ScreenPageFragment()).commitNow();
        }
        // 10 selects this screen's branch of the ad callback; an ad kept in AppState is shown
        // without a new request.
        loadNativeAd("nativeAd_Ir_List", 10, AppState.irListNativeAd);
    }

    /** Opens list entry position: 0 pages through all remotes, n opens remote n - 1 alone. */
    public void openEntry(int position) {
        Intent intent;
        if (position == 0) {
            // Lists every index in order; for example, 3 remotes give [0, 1, 2].
            int[] all = new int[REMOTES.length];
            for (int i = 0; i < all.length; i++) {
                all[i] = i;
            }
            intent = new Intent(this, MainIR_with_MultipleBrand.class).putExtra(EXTRA_REMOTES, all);
        } else {
            // Example: position 3 opens index 2, which is shown as remote 3.
            intent = new Intent(this, MainIR_with_OneBrand.class).putExtra(EXTRA_REMOTE, position - 1);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnIrBack) {
            // The back button acts like the system back key.
            onBackPressed();
        }
    }
}
