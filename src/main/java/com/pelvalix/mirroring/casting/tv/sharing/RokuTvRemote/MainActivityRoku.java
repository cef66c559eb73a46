/*
 * Builds the Roku remote: each key button gets a listener that sends its command through
 * sendCommand to baseUrl. It also tracks the companion audio service through serviceConnection,
 * dims the audio button while that service is unbound, and sets up the native ad slot.
 */
package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.TextView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import app.feedback.ClickHandler;
import app.main.handlers.ClickActionListener;
import app.main.handlers.ScreenClickListener;
import deviceinfo.DeviceStore;
import http.HttpRequest;
import parser.XmlParser;
import remote.RemoteCommand;
import request.ParsedRequest;
import roku.AdLoadListener;
import roku.ButtonClickListener;
import roku.NoOpStatusListener;
import tasks.StatusEvents;

/**
 * The Roku remote. Extras: "ipAd" the TV's base URL (http://ip:8060), "dName" its name; without
 * "ipAd" the stored TV in use is taken. Every key goes to the TV as an ECP key press.
 */
public class MainActivityRoku extends RokuAdActivity {
    public static int DEFAULT_INDEX = 0;

    /** The companion app's remote-audio service, as far as the remote uses it. */
    public interface RemoteAudioService {
        void toggleAudio() throws RemoteException;
    }

    public String baseUrl;
    public Button remoteAudioButton;

    public boolean isServiceBound;
    public RemoteAudioService remoteService;
    /**
     * Keeps remoteService and isServiceBound in step with the binding, and refreshes the button on
     * each change.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, final IBinder service) {
            // Wraps the raw binder so the rest of the screen calls toggleAudio instead of
            // transact.
            remoteService = new RemoteAudioService() {
                @Override
                public void toggleAudio() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    try {
                        // Sends an empty parcel as the first transaction code, one-way, so no
                        // reply parcel is passed or awaited.
                        service.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        // Returns the parcel to the pool even when transact throws.
                        data.recycle();
                    }
                }
            };
            isServiceBound = true;
            updateRemoteAudioState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so later calls cannot reach a dead binder.
            remoteService = null;
            isServiceBound = false;
            updateRemoteAudioState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_roku);
        baseUrl = getIntent().getStringExtra("ipAd");
        if (baseUrl == null) {
            baseUrl = DeviceStore.getLocalIp(this);
        }
        ((TextView) findViewById(R.id.tvRokuDeviceName)).setText(getIntent().getStringExtra("dName"));
        findViewById(R.id.imgBackRoku).setOnClickListener(v -> onBackPressed());

        bindKey(R.id.home_button, RemoteCommand.HOME);
        bindKey(R.id.back_button, RemoteCommand.BACK);
        bindKey(R.id.ok_button, RemoteCommand.SELECT);
        bindKey(R.id.up_button, RemoteCommand.UP);
        bindKey(R.id.down_button, RemoteCommand.DOWN);
        bindKey(R.id.left_button, RemoteCommand.LEFT);
        bindKey(R.id.right_button, RemoteCommand.RIGHT);
        bindKey(R.id.play_button, RemoteCommand.PLAY);
        bindKey(R.id.rewind_button, RemoteCommand.REWIND);
        bindKey(R.id.forward_button, RemoteCommand.FORWARD);
        bindKey(R.id.replay_button, RemoteCommand.INSTANT_REPLAY);
        bindKey(R.id.info_button, RemoteCommand.INFO);
        bindKey(R.id.volume_up_button, RemoteCommand.VOLUME_UP);
        bindKey(R.id.volume_down_button, RemoteCommand.VOLUME_DOWN);
        bindKey(R.id.mute_button, RemoteCommand.VOLUME_MUTE);
        findViewById(R.id.power_button).setOnClickListener(new ClickActionListener(this, 4));
        findViewById(R.id.keyboard_button).setOnClickListener(new ClickHandler(this, 2));
        remoteAudioButton = findViewById(R.id.remote_audio_button);
        remoteAudioButton.setOnClickListener(new ScreenClickListener(this, 5));
        // Runs only after remoteAudioButton is set, because updateRemoteAudioState uses it.
        updateRemoteAudioState();

        nativeAdLayout = findViewById(R.id.nativeAdLayoutRoku);
        shimmerLayout = findViewById(R.id.shimmerLayoutRoku);
        // The ad fields are all set before loadNativeAd, which reads them.
        loadingView = shimmerLayout;
        adContainer = findViewById(R.id.adContainerRoku);
        loadNativeAd(12, new AdLoadListener(this));
    }

    private void bindKey(int buttonId, RemoteCommand command) {
        findViewById(buttonId).setOnClickListener(new ButtonClickListener(this, command, buttonId));
    }

    /** Presses the key on the TV (ECP POST /keypress/&lt;key&gt;); the reply is not used. */
    public void sendCommand(RemoteCommand command) {
        // Each press builds a new request to baseUrl; the no-op listener discards the reply.
        new StatusEvents(new ParsedRequest(new HttpRequest(baseUrl, 1), new XmlParser()), new NoOpStatusListener()).execute(command);
    }

    /** Types the text on the TV, one character after another. */
    public void sendText(String text) {
        new StatusEvents(new ParsedRequest(new HttpRequest(baseUrl, 1), new XmlParser()), new NoOpStatusListener()).executeText(text);
    }

    /** Whether the companion remote-audio app is installed. */
    public boolean isRemoteAudioAvailable() {
        try {
            // Throws NameNotFoundException when the package is absent, which maps to false.
            getPackageManager().getPackageInfo("media.romote.audio", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The audio button looks active only while the remote-audio service is bound. */
    public void updateRemoteAudioState() {
        remoteAudioButton.setAlpha(isServiceBound ? 1f : 0.5f);
    }

    @Override
    protected void onDestroy() {
        try {
            unbindService(serviceConnection);
        } catch (IllegalArgumentException e) {
            // the connection was never bound
        }
        // Reset after unbinding, whether or not the unbind succeeded.
        isServiceBound = false;
        super.onDestroy();
    }
}
