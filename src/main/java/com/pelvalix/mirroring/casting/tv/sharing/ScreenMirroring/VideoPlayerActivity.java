package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.click.VideoPlayerClickListener;
import app.main.handlers.ActionClickListener;
import app.main.handlers.ClickActionListener;
import app.main.handlers.DialogActionClickListener;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import base.BaseActivity;

import rb.AppState;

/**
 * Plays the video file of the "imgPath" extra with play/pause, a seek bar, a controls lock, a
 * rotate button and back, and offers the mirroring connection dialog while no cast display is
 * attached.
 */
public class VideoPlayerActivity extends BaseActivity {

    // Kept static so the lock and orientation survive the restart a rotation causes.
    public static boolean isLandscape = false;
    public static boolean isLocked = false;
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
        videoView.setVideoPath(videoPath);
        videoView.start();
        handler.post(progressUpdater);

        isConnected = hasCastDisplay();
        handler.postDelayed(connectionDialogOffer, 1500L);
    }

    // The lock hides the bottom controls and the rotate button; a rotation restart keeps it.
    private void applyLockState() {
        imageViewLock.setImageResource(isLocked ? R.drawable.aa_unlock : R.drawable.aa_lock);
        linearLayoutControlBottom.setVisibility(isLocked ? View.INVISIBLE : View.VISIBLE);
        imageViewFullScreen.setVisibility(isLocked ? View.INVISIBLE : View.VISIBLE);
    }

    private boolean hasCastDisplay() {
        DisplayManager displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        for (Display display : displayManager.getDisplays()) {
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                return true;
            }
        }
        return false;
    }

    public void showConnectionDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.zz_show_mirroring_connection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Button tutorialButton = dialog.findViewById(R.id.btnTutorial);
        Button connectButton = dialog.findViewById(R.id.btnConnect);
        tutorialButton.setOnClickListener(new DialogActionClickListener(2, this, dialog));
        connectButton.setOnClickListener(new ActionClickListener(2, this, dialog));
        dialog.show();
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
        handler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();
        super.onDestroy();
    }
}
