/*
 * Builds the remote screen for the TV named by the "ipAddress" extra and opens a TvConnector to it
 * in onCreate. Each D-pad, OK, back and home button hands its key code to a new thread through
 * RatingSubmitRunnable. The trackpad does the same through KeySender and CallbackDispatchTask.
 * Non-premium users get a banner ad loaded below. Back works in two steps: the first press only
 * opens a rating dialog with five faces and submit, later and exit buttons; a later back closes
 * the remote session and leaves.
 */
package com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.util.TrackpadView;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import ads.AdManager;
import app.dispatch.CallbackDispatchTask;
import app.feedback.AdLoadListener;
import app.feedback.BackAndDismissClickListener;
import app.feedback.CloseDialogClickListener;
import app.feedback.ConnectionListener;
import app.feedback.DismissDialogClickListener;
import app.feedback.RateFiveClickListener;
import app.feedback.RateFourClickListener;
import app.feedback.RateOneClickListener;
import app.feedback.RateThreeClickListener;
import app.feedback.RateTwoClickListener;
import app.feedback.RatingSubmitRunnable;
import app.feedback.RemoteInputClickListener;
import app.feedback.TvConnector;
import app.proto.Messages;
import base.BaseActivity;

/**
 * The Android TV remote: D-pad, OK, back and home buttons and a trackpad. Keys go to the TV
 * ("ipAddress" extra) over the remote session of a TvConnector; the TV is already paired.
 */
public class RemoteInputActivity extends BaseActivity {
    public static int inputMode;

    public TvConnector messageSender;
    public ShimmerFrameLayout adLoadingView;
    public int selectedRating;
    /**
     * Set by the first back press; once it is true, back closes the session and leaves.
     */
    public boolean ratingShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_input);
        String ipAddress = getIntent().getStringExtra("ipAddress");
        // The "dName" extra titles the screen; when it is absent, the IP address is shown instead.
        String name = getIntent().getStringExtra("dName");
        ((TextView) findViewById(R.id.txtDeviceName)).setText(name != null ? name : ipAddress);

        // The connector is kept in a field because onBackPressed and AdCallback both close its
        // remoteSession.
        messageSender = new TvConnector(this);
        messageSender.connect(ipAddress, new ConnectionListener() {
            @Override
            public void onPinRequested() {
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onError(String error) {
            }
        });

        // Both buttons share one listener class, told apart by the second argument.
        findViewById(R.id.imgBack).setOnClickListener(new RemoteInputClickListener(this, 0));
        findViewById(R.id.btnExitRemote).setOnClickListener(new RemoteInputClickListener(this, 1));
        // Each press starts a fresh thread for its key; no thread is reused.
        keyButton(R.id.btnUp, Messages.MessageListener.KEYCODE_DPAD_UP);
        keyButton(R.id.btnDown, Messages.MessageListener.KEYCODE_DPAD_DOWN);
        keyButton(R.id.btnLeft, Messages.MessageListener.KEYCODE_DPAD_LEFT);
        keyButton(R.id.btnRight, Messages.MessageListener.KEYCODE_DPAD_RIGHT);
        keyButton(R.id.btnOk, Messages.MessageListener.KEYCODE_DPAD_CENTER);
        keyButton(R.id.btnBackKey, Messages.MessageListener.KEYCODE_BACK);
        keyButton(R.id.btnHome, Messages.MessageListener.KEYCODE_HOME);
        ((TrackpadView) findViewById(R.id.trackpad)).setListener(new KeySender(this));

        adLoadingView = findViewById(R.id.adLoadingView);
        // For premium users the loading view is hidden and no banner is created.
        if (AdManager.isPremium()) {
            adLoadingView.setVisibility(View.GONE);
        } else {
            adLoadingView.startShimmer();
            AdView banner = new AdView(this);
            banner.setAdUnitId(getString(R.string.bannerIdAdaptive));
            // The unit id is the adaptive one, but the size is the fixed BANNER size.
            banner.setAdSize(AdSize.BANNER);
            banner.setAdListener(new AdLoadListener(this));
            ((FrameLayout) findViewById(R.id.adContainer)).addView(banner);
            // The load is requested only after the banner is in its container.
            banner.loadAd(new AdRequest.Builder().build());
        }
    }

    private void keyButton(int id, Messages.MessageListener key) {
        // The send runs on its own thread: the socket write stays off the UI thread.
        findViewById(id).setOnClickListener(v -> new Thread(new RatingSubmitRunnable(this, key)).start());
    }

    /** The first back asks for a rating; leaving goes through the dialog's exit button. */
    @Override
    public void onBackPressed() {
        if (ratingShown) {
            // The session is closed before super.onBackPressed() finishes the screen.
            messageSender.remoteSession.close();
            super.onBackPressed();
            return;
        }
        // The flag is set before the dialog is built, so any later back, including one sent from
        // the dialog's exit listener, takes the leaving branch.
        ratingShown = true;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate_remote);
        ImageView rubbish = dialog.findViewById(R.id.imgRubbish);
        ImageView bad = dialog.findViewById(R.id.imgBad);
        ImageView ok = dialog.findViewById(R.id.imgOkay);
        ImageView good = dialog.findViewById(R.id.imgGood);
        ImageView great = dialog.findViewById(R.id.imgGreat);
        TextView rubbishText = dialog.findViewById(R.id.txtRubbish);
        TextView badText = dialog.findViewById(R.id.txtBad);
        TextView okText = dialog.findViewById(R.id.txtOkay);
        TextView goodText = dialog.findViewById(R.id.txtGood);
        TextView greatText = dialog.findViewById(R.id.txtGreat);
        // Each face listener gets all ten views, so a tap on one face can change any of them.
        rubbish.setOnClickListener(new RateOneClickListener(this, rubbish, bad, ok, good, great, rubbishText, badText, okText, goodText, greatText));
        bad.setOnClickListener(new RateTwoClickListener(this, rubbish, bad, ok, good, great, rubbishText, badText, okText, goodText, greatText));
        ok.setOnClickListener(new RateThreeClickListener(this, rubbish, bad, ok, good, great, rubbishText, badText, okText, goodText, greatText));
        good.setOnClickListener(new RateFourClickListener(this, rubbish, bad, ok, good, great, rubbishText, badText, okText, goodText, greatText));
        great.setOnClickListener(new RateFiveClickListener(this, rubbish, bad, ok, good, great, rubbishText, badText, okText, goodText, greatText));
        // Submit and later get only the dialog; exit also gets the activity.
        dialog.findViewById(R.id.btnRateSubmit).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.findViewById(R.id.btnRateLater).setOnClickListener(new CloseDialogClickListener(dialog));
        dialog.findViewById(R.id.btnRateExit).setOnClickListener(new BackAndDismissClickListener(this, dialog));
        dialog.show();
    }

    /** Trackpad keys: each send is handed to a worker thread. */
    public static final class KeySender implements TrackpadView.TrackpadListener {
        public final RemoteInputActivity activity;

        public KeySender(RemoteInputActivity activity) {
            this.activity = activity;
        }

        public void send(Messages.MessageListener key) {
            new Thread(new CallbackDispatchTask(14, this, key)).start();
        }
    }

    /** After the ad shown on leaving: the remote screen closes. */
    public static final class AdCallback implements ads.AdCallback {
        /**
         * Holds the activity so onComplete can close its session before finishing it.
         */
        public final RemoteInputActivity activity;

        public AdCallback(RemoteInputActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete() {
            activity.messageSender.remoteSession.close();
            activity.finish();
        }
    }
}
