/*
 * Plays a local audio file named by the "imgPath" extra with one MediaPlayer owned by this screen.
 * onCreate prepares and starts it synchronously. A main-thread handler then drives two runnables:
 * a 500 ms progress loop and a single connection-dialog offer 1.5 s in. mediaPlayer is null when
 * the file could not be played, and each later use checks for that.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.click.AudioMirrorClickListener;
import app.click.AudioTutorialClickListener;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import rb.AppState;

/**
 * Plays the audio file of the "imgPath" extra with play/pause, a seek bar and back, and offers
 * the mirroring connection dialog while no cast display is attached.
 */
public class AudioPlayer extends PlayerActivity {

    public ImageView backButton;
    public ImageView playPauseButton;
    public SeekBar seekBar;
    public TextView titleText;
    public TextView timeText;
    public MediaPlayer mediaPlayer;
    public String audioPath;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reschedules itself every 500 ms for the life of the screen, also while paused; it moves the
     * bar and the time text only while playing.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                showTime();
            }
            handler.postDelayed(this, 500L);
        }
    };

    private final Runnable connectionDialogOffer = new Runnable() {
        @Override
        public void run() {
            // Clearing the shared AppState flag before showing stops the next player screen from
            // offering the dialog again while the flag stays false. The offer is skipped when a
            // second display exists or the screen is closing.
            if (!isFinishing() && !hasCastDisplay() && AppState.showConnectionDialog) {
                AppState.showConnectionDialog = false;
                showConnectionDialog();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);
        backButton = findViewById(R.id.imgBack);
        playPauseButton = findViewById(R.id.imageViewPlayPause);
        seekBar = findViewById(R.id.seekBarAudio);
        titleText = findViewById(R.id.tv_title);
        timeText = findViewById(R.id.tv_time);

        audioPath = getIntent().getStringExtra("imgPath");
        // The title is the text after the last slash. A path with no slash is shown whole, because
        // lastIndexOf gives -1 and the substring then starts at 0.
        titleText.setText(audioPath == null ? "" : audioPath.substring(audioPath.lastIndexOf("/") + 1));
        backButton.setOnClickListener(v -> onBackPressed());

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            seekBar.setMax(mediaPlayer.getDuration());
            mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.aa_pause_video);
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            Toast.makeText(this, "Cannot play this file", Toast.LENGTH_SHORT).show();
        }
        showTime();

        playPauseButton.setOnClickListener(v -> {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setImageResource(R.drawable.aa_play_video);
            } else {
                mediaPlayer.start();
                playPauseButton.setImageResource(R.drawable.aa_pause_video);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek. The progress loop's own setProgress calls arrive with
                // fromUser false and would otherwise seek to the current position every half
                // second.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                    showTime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> playPauseButton.setImageResource(R.drawable.aa_play_video));
        }
        handler.post(progressUpdater);
        handler.postDelayed(connectionDialogOffer, 1500L);
    }

    // Position and length as m:ss, for example "0:42 / 3:05".
    private void showTime() {
        int position = mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        timeText.setText(formatTime(position) + " / " + formatTime(duration));
    }

    /**
     * Negative input counts as zero, and the seconds are zero-padded in a fixed locale. For
     * example, 185000 ms gives 185 s and "3:05", and 42000 ms gives "0:42".
     */
    public static String formatTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return (seconds / 60) + ":" + String.format(java.util.Locale.US, "%02d", seconds % 60);
    }

    public void showConnectionDialog() {
        showConnectionDialog(dialog -> new AudioTutorialClickListener(this, dialog),
                dialog -> new AudioMirrorClickListener(this, dialog));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses when the screen leaves the foreground and switches the icon to play; playback
        // resumes only when the user taps play.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setImageResource(R.drawable.aa_play_video);
        }
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks first stops the progress loop and the pending dialog offer before
        // the player is released and nulled.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
