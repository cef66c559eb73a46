/*
 * Pairing screen that opens a TvConnector to the address in the "ipAddress" intent extra and waits
 * for a PIN to be typed. The connector reports back through PairingCallbacks: a connection makes
 * the root layout visible, and an error starts a PairingDialogTask on its own thread. The OK and
 * cancel buttons hand off to ActionClickListener and ClickHandler, and back starts SocketCloser on
 * a new thread before finishing.
 */
package com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin;

import analytics.Analytics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import base.BaseActivity;

import javax.net.ssl.SSLSocket;

import app.main.handlers.ActionClickListener;

import app.feedback.ClickHandler;
import app.feedback.ConnectionListener;
import app.feedback.PairingDialogTask;
import app.feedback.SocketCloser;
import app.feedback.TvConnector;

public class PairingActivity extends BaseActivity {

    /**
     * Static, so one socket reference is shared by every instance of this activity.
     */
    public static SSLSocket sslSocket;
    public TvConnector controller;
    public PairingActivity activity;
    public ConstraintLayout rootLayout;

    @Override
    public final void onBackPressed() {
        // SocketCloser runs on its own thread, and finish() does not wait for it to complete.
        new Thread(new SocketCloser()).start();
        finish();
    }

    @Override
    @SuppressLint("MissingInflatedId")

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing);

        controller = new TvConnector(this);
        Analytics.logEvent(this, "RemotePairingActivity_SixDigits");
        activity = this;
        rootLayout = findViewById(R.id.layoutFull);
        // If the extra is missing, getStringExtra returns null and that null is passed to connect
        // as is.
        controller.connect(getIntent().getStringExtra("ipAddress"), new PairingCallbacks());

        final EditText pin = findViewById(R.id.pairing_pin);
        pin.requestFocus();

        // Keeps the soft keyboard showing so the focused PIN field can be typed into at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        findViewById(R.id.pairing_ok).setOnClickListener(new ActionClickListener(1, this, pin));
        findViewById(R.id.pairing_cancel).setOnClickListener(new ClickHandler(this, 0));
    }

    /**
     * The pairing screen's answers to the connection's events.
     */
    public final class PairingCallbacks implements ConnectionListener {
        public final PairingActivity activity = PairingActivity.this;

        @Override
        public void onPinRequested() {
            Log.d("remotecb", "RemotActSecReq");
        }

        @Override
        public void onConnected() {
            Log.d("remotecb", "RemotActConnected");
            // The visibility change is posted to the UI thread with runOnUiThread, and the extra
            // thread does nothing except that posting.
            new Thread(() -> runOnUiThread(() -> rootLayout.setVisibility(View.VISIBLE))).start();
        }

        @Override
        public void onError(String s) {
            Log.d("remotecb", "RemotActError");
            new Thread(new PairingDialogTask(this, 0)).start();
        }
    }
}
