/*
 * Plays a local video named by the "imgPath" extra in a VideoView. onCreate binds the views,
 * resets or keeps the static lock and orientation flags, wires the controls and starts playback. A
 * main-thread handler then runs a 500 ms seek-bar loop and a single connection-dialog offer 1.5 s
 * in. onDestroy clears the handler and stops playback.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.click.VideoPlayerClickListener;
import app.main.handlers.ActionClickListener;
import app.main.handlers.ClickActionListener;
import app.main.handlers.DialogActionClickListener;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import rb.AppState;

/**
 * Plays the video file of the "imgPath" extra with play/pause, a seek bar, a controls lock, a
 * rotate button and back, and offers the mirroring connection dialog while no cast display is
 * attached.
 */
public class VideoPlayerActivity extends PlayerActivity {

    // Kept static so the lock and orientation survive the restart a rotation causes.
    public static boolean isLandscape = false;
    public static boolean isLocked = false;
    /**
     * Holds the result of hasCastDisplay from the latest onCreate; the delayed dialog offer reads
     * this value, so a display attached later does not change the offer.
     */
    public static boolean isConnected = false;

    public ImageView imageViewLock;
    public View linearLayoutControlBottom;
    public ImageView imageViewFullScreen;
    public ImageView backButton;
    public ImageView playPauseButton;
    public SeekBar seekBar;
    public TextView titleText;
    public VideoView videoView;
    public String videoPath;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // getDuration can be -1 before the video is prepared, so the maximum is clamped at 0.
            // The bar moves only while playing, but the loop keeps rescheduling.
            if (videoView.isPlaying()) {
                seekBar.setMax(Math.max(videoView.getDuration(), 0));
                seekBar.setProgress(videoView.getCurrentPosition());
            }
            handler.postDelayed(this, 500L);
        }
    };

    private final Runnable connectionDialogOffer = new Runnable() {
        @Override
        public void run() {
            // Uses the isConnected snapshot rather than checking displays again. Clearing the
            // shared AppState flag stops the next player screen from offering the dialog while the
            // flag stays false.
            if (!isFinishing() && !isConnected && AppState.showConnectionDialog) {
                AppState.showConnectionDialog = false;
                showConnectionDialog();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // A fresh start with no saved state clears both flags. A rotation restart brings a saved
        // state, so the static flags carry over and applyLockState below redraws them.
        if (savedInstanceState == null) {
            isLocked = false;
            isLandscape = false;
        }
        imageViewLock = findViewById(R.id.imageViewLock);
        linearLayoutControlBottom = findViewById(R.id.linearLayoutControlBottom);
        imageViewFullScreen = findViewById(R.id.imageViewFullScreen);
        backButton = findViewById(R.id.imgBack);
        playPauseButton = findViewById(R.id.imageViewPlayPause);
        seekBar = findViewById(R.id.seekBarVideo);
        titleText = findViewById(R.id.tv_title);
        videoView = findViewById(R.id.video_view);

        videoPath = getIntent().getStringExtra("imgPath");
        titleText.setText(videoPath == null ? "" : videoPath.substring(videoPath.lastIndexOf("/") + 1));
        applyLockState();

        // The lock and rotate buttons share VideoPlayerClickListener, told apart by its second
        // argument; back goes through ClickActionListener.
        imageViewLock.setOnClickListener(new VideoPlayerClickListener(this, 0));
        imageViewFullScreen.setOnClickListener(new VideoPlayerClickListener(this, 1));
        backButton.setOnClickListener(new ClickActionListener(this, 7));
        playPauseButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                playPauseButton.setImageResource(R.drawable.aa_play_video);
            } else {
                videoView.start();
                playPauseButton.setImageResource(R.drawable.aa_pause_video);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek; the loop's own setProgress calls come with fromUser false.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        videoView.setOnPreparedListener(mp -> seekBar.setMax(mp.getDuration()));
        videoView.setOnCompletionListener(mp -> playPauseButton.setImageResource(R.drawable.aa_play_video));
        // Calling start() right after setVideoPath asks VideoView to play once the file is
        // prepared; the prepared listener above then sets the bar's maximum to the duration.
        videoView.setVideoPath(videoPath);
        videoView.start();
        handler.post(progressUpdater);

        isConnected = hasCastDisplay();
        handler.postDelayed(connectionDialogOffer, 1500L);
    }

    // The lock hides the bottom controls and the rotate button; a rotation restart keeps it.
    private void applyLockState() {
        // When locked, the icon shows unlock, and the bottom controls and rotate button become
        // INVISIBLE, so the layout keeps their space.
        imageViewLock.setImageResource(isLocked ? R.drawable.aa_unlock : R.drawable.aa_lock);
        linearLayoutControlBottom.setVisibility(isLocked ? View.INVISIBLE : View.VISIBLE);
        imageViewFullScreen.setVisibility(isLocked ? View.INVISIBLE : View.VISIBLE);
    }

    public void showConnectionDialog() {
        showConnectionDialog(dialog -> new DialogActionClickListener(2, this, dialog),
                dialog -> new ActionClickListener(2, this, dialog));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView.isPlaying()) {
            videoView.pause();
            playPauseButton.setImageResource(R.drawable.aa_play_video);
        }
    }

    @Override
    public void onDestroy() {
        // Callbacks are removed before playback stops, so neither runnable touches the views or
        // shows a dialog after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();
        super.onDestroy();
    }
}
