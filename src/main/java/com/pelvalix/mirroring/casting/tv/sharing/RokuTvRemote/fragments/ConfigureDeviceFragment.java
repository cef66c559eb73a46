/*
 * Lists Roku devices found by the DiscoveryManager singleton. onCreateView builds the RecyclerView
 * over the shared devices list and subscribes to LiveBus. onResume starts discovery one second
 * later, and onPause cancels that if it is still pending. Discovery callbacks go through
 * Util.runOnUI before they change devices or the adapter. A true value on LiveBus restarts
 * discovery after 300 ms, and the manual button opens ManualConnectionActivity, whose RESULT_OK
 * opens MainActivityRoku.
 */
package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.core.Util;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery.DiscoveryManager;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery.DiscoveryManagerListener;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.command.ServiceCommandError;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.ManualConnectionActivity;

import base.BaseActivity;

import app.roku.DeviceListAdapter;

import common.LiveBus;

import reactive.Subscriptions;

import tasks.RefreshTask;

import java.util.ArrayList;

public class ConfigureDeviceFragment extends Fragment implements DiscoveryManagerListener {
    /**
     * Created in onActivityCreated; it carries the delayed discovery start from onResume and is
     * emptied in onPause.
     */
    public Handler handler;
    public DeviceListAdapter deviceAdapter;
    public Button connectManuallyButton;
    public RelativeLayout progressLayout;
    public TextView statusText;
    public RecyclerView deviceList;
    /**
     * The same list instance is handed to DeviceListAdapter, so changes here appear only after
     * deviceAdapter.refresh().
     */
    public ArrayList devices = new ArrayList();
    public DiscoveryManager discoveryManager;
    /**
     * Reacts only to true: it makes the progress layout INVISIBLE, then posts DelayedRefreshTask
     * to restart discovery 300 ms later. Any exception, for example from views not yet bound, is
     * swallowed.
     */
    public final Observer visibilityObserver = new Observer() {
        @Override
        public final void onChanged(Object o) {
            if ((Boolean) o) {
                try {
                    progressLayout.setVisibility(View.INVISIBLE);
                    new Handler().postDelayed(new DelayedRefreshTask(ConfigureDeviceFragment.this), 300L);
                } catch (Exception ignored) {
                }
            }
        }
    };
    public final Subscriptions subscriptions = new Subscriptions();

    /**
     * true sets progressLayout to GONE so it takes no space; false makes it VISIBLE.
     */
    public final void setProgressHidden(boolean hidden) {
        if (hidden) {
            progressLayout.setVisibility(View.GONE);
        } else {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears old results first so a restart does not keep devices from the previous scan, then
     * configures the shared singleton and registers this fragment as a listener before starting.
     */
    public final void startDiscovery() {
        if (devices != null && devices.size() > 0) {
            devices.clear();
            deviceAdapter.refresh();
        }
        discoveryManager = DiscoveryManager.getInstance();
        discoveryManager.registerDefaultDeviceTypes();
        discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.OFF);
        discoveryManager.addListener(this);
        discoveryManager.start();
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        connectManuallyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(getActivity(), ManualConnectionActivity.class);
                // Request code 0 is the one onActivityResult checks.
                startActivityForResult(intent, 0);
            }
        });
        handler = new Handler();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ManualConnectionFragment sets RESULT_CANCELED on start, so the remote opens with dName
        // "Roku" only when that screen ends with RESULT_OK.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(getActivity(), MainActivityRoku.class).putExtra("dName", "Roku"));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.aa_fragment_configure_device, container, false);
        // observeForever is not tied to a lifecycle, which is why onDestroy removes this observer.
        LiveBus.bus.observeForever(visibilityObserver);

        progressLayout = v.findViewById(R.id.progress_layout);
        statusText = v.findViewById(R.id.text12);
        LinearLayout listParent = v.findViewById(R.id.list);
        connectManuallyButton = v.findViewById(R.id.connect_manually_button);

        setProgressHidden(true);
        deviceList = v.findViewById(R.id.rokudeviceRv);
        deviceList.setLayoutManager(new LinearLayoutManager(getActivity()));

        deviceAdapter = new DeviceListAdapter((BaseActivity) getActivity(), devices);
        deviceList.setAdapter(deviceAdapter);
        deviceAdapter.refresh();

        setProgressHidden(true);
        // This Handler is separate from the handler field, so onPause does not cancel the
        // RefreshTask due 10,000 ms later.
        new Handler().postDelayed(new RefreshTask(this), 10000);

        return v;
    }

    @Override
    public final void onDestroy() {
        // Detaches from the bus and the singleton so neither keeps calling into a destroyed
        // fragment.
        LiveBus.bus.removeObserver(visibilityObserver);
        DiscoveryManager.getInstance().removeListener(this);
        subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public final void onDeviceAdded(DiscoveryManager manager, final ConnectableDevice device) {
        Util.runOnUI(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Keeps only devices whose server string contains "roku" in any case; for
                    // example "MyRoku" lowercases to "myroku" and matches. Any exception during
                    // the check silently drops that device.
                    if (device.getServer().toLowerCase().contains("roku")) {
                        devices.add(device);
                        deviceAdapter.refresh();
                        setProgressHidden(false);
                        statusText.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }

            }
        });
    }

    @Override
    public final void onDeviceRemoved(DiscoveryManager manager, final ConnectableDevice device) {
        Util.runOnUI(new Runnable() {
            @Override
            public final void run() {
                devices.remove(device);
                deviceAdapter.refresh();
            }
        });
    }

    @Override
    public final void onDeviceUpdated(DiscoveryManager manager, final ConnectableDevice device) {
        Util.runOnUI(new Runnable() {
            @Override
            public final void run() {
                deviceAdapter.refresh();
                // Shows the progress layout while at least one device is listed and hides it when
                // the list is empty.
                if (devices.size() > 0) {
                    setProgressHidden(false);

                } else {
                    setProgressHidden(true);

                }

            }
        });
    }

    @Override
    public final void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
        // A failure posts a no-op, so nothing on screen changes.
        Util.runOnUI(new EmptyRunnable());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Drops every pending callback, including the discovery start that onResume posted if it
        // has not run yet.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume restarts discovery after 1000 ms, and startDiscovery clears the list first.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                startDiscovery();
                setProgressHidden(false);
            }
        }, 1000L);
    }

}
