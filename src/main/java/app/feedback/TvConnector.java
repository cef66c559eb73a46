package app.feedback;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.util.AndroidRuntimeException;
import android.util.Log;

import app.proto.Messages;
import app.proto.ProtoSession;
import app.wire.PairingClient;
import app.wire.PairingListener;
import common.Controller;
import prefs.Settings;
import base.BaseActivity;

import java.io.IOException;

/**
 * Either starts the remote session directly or pairs first, depending on whether the address
 * matches the saved IP and a TV certificate was kept from pairing with it.
 */
public final class TvConnector extends Controller {
    public final BaseActivity activity;

    public PairingClient pairingSession;

    public ProtoSession remoteSession;

    public ProgressDialog connectingDialog;

    public TvConnector(BaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void connect(String ipAddress, ConnectionListener listener) {
        // The session is built before the branch, so both the already-paired path and the pairing
        // path start this same object.
        remoteSession = new ProtoSession(activity, ipAddress,  new ProtoSession.ErrorListener()  {

            @Override
            public void onSessionReady() {
                listener.onError("error");
                Log.d("remotecb", "Session Ready");
            }
        });


        Settings.of(activity);
        // The comparison ignores case. With nothing saved, "aaaa" is compared instead, so pairing
        // runs unless ipAddress equals it.
        String pref = Settings.preferences.getString("setSavedIp", "aaaa");


        // A TV whose address matches the saved one is already paired; one paired before its
        // certificate was kept pairs again, so its session has a certificate to accept.
        if (pref.equalsIgnoreCase(ipAddress) && Settings.preferences.contains("setSavedCert" + ipAddress)) {
            remoteSession.start();
        } else {
            pairingSession = new PairingClient(activity, new PairingListener() {
                @Override
                public void onSessionCreated() {
                    Log.d("remotecb", "Session Created");
                    try {
                        // The pairing connection is open; the remote session waits for onPaired,
                        // as the TV takes it only from a paired client.
                        new Thread(() -> {
                            listener.onConnected();
                        }).start();
                    } catch (AndroidRuntimeException androidRuntimeException) {
                        androidRuntimeException.printStackTrace();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onPaired() {
                    try {
                        remoteSession.start();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    Log.d("remotecb", "Paired");
                }

                @Override
                public void onPinRequested() {
                    listener.onPinRequested();
                    Log.d("remotecb", "Pin Requested");
                    // Shows the connecting dialog; action 0 hops to the UI thread first.
                    new Thread(new DialogTask(TvConnector.this, 0)).start();
                }

            });

            pairingSession.start();
        }
    }

    @SuppressLint({"SuspiciousIndentation"})
    public final void sendMessage(Messages.MessageListener message, Messages.MessageDuration messageType) {
        // Nothing is sent until connect has created remoteSession. IO and null-pointer failures
        // are only logged, so the message is dropped.
        if (remoteSession != null) {
            try {
                remoteSession.outputStream.write(ProtoSession.encoder.encode(message, messageType));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
