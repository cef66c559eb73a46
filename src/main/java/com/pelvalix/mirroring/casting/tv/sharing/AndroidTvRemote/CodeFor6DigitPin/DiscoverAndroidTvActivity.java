/*
 * Lists devices whose server string mentions Chromecast and keeps that list in step with the
 * shared DiscoveryManager's events. onResume schedules startDiscovery one second later, onPause
 * cancels anything still pending on that handler, and a bus observer can trigger a restart at
 * other times. Each listener callback is moved onto the UI thread before it touches devices, so
 * the list and adapter change only there. onDestroy detaches both the bus observer and the
 * discovery listener, stops the manager and clears subscriptions.
 */
package com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin;

import app.worker.LogStrings;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.core.Util;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery.DiscoveryManager;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery.DiscoveryManagerListener;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.command.ServiceCommandError;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import app.feedback.DeviceAdapter;
import app.feedback.NotFoundChecker;

import base.BaseActivity;

import common.LiveBus;

import reactive.Subscriptions;

import java.util.ArrayList;

public class DiscoverAndroidTvActivity extends BaseActivity implements DiscoveryManagerListener {

    public final Subscriptions subscriptions = new Subscriptions();

    /**
     * The adapter holds this same list, so every add, remove or clear must be followed by
     * adapter.notifyDataSetChanged() or the screen goes stale.
     */
    public ArrayList devices = new ArrayList();

    public DeviceAdapter adapter;

    public RecyclerView deviceList;

    public DiscoveryManager discoveryManager;

    public Handler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover_android_tv_activity);

        // observeForever is not tied to the lifecycle, so only the removeObserver in onDestroy
        // detaches this observer.
        LiveBus.bus.observeForever(resumeObserver);


        deviceList = findViewById(R.id.androiddeviceRv);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceAdapter(this, devices);
        deviceList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // This one-off Handler is separate from the handler field, so onPause does not cancel it
        // and NotFoundChecker still runs 10000 ms (10 s) after creation.
        new Handler().postDelayed(new NotFoundChecker(this), 10000L);

        handler = new Handler();

    }

    @Override
    public final void onDestroy() {
        LiveBus.bus.removeObserver(resumeObserver);
        if (discoveryManager != null) {
            discoveryManager.removeListener(this);
            discoveryManager.stop();
        }
        subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice device) {
        Util.runOnUI(
                new Runnable() {
                    @Override
                    public void run() {
                        // The match ignores case, so a server string of "Chromecast/1.0"
                        // lowercases to contain "chromecast" and is added, while any other device
                        // is skipped.
                        if (device.getServer().toLowerCase().contains("chromecast")) {
                            Log.d("runJordan", LogStrings.newBuilder("" ).append(device).toString());
                            devices.add(device);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
        );
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice device) {
        Util.runOnUI(
                new Runnable() {
                    @Override
                    public void run() {
                        // ArrayList.remove(Object) matches by equals; a device that was never
                        // added, such as a filtered-out one, leaves the list unchanged.
                        devices.remove(device);
                        adapter.notifyDataSetChanged();
                    }
                }
        );
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice device) {
        Util.runOnUI(
                new Runnable() {
                    @Override
                    public void run() {
                        // Nothing in the list changes here; the redraw only makes the adapter
                        // re-read the entries it already holds.
                        adapter.notifyDataSetChanged();
                    }
                }
        );
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
        // On failure, a do-nothing task is posted, so the visible list stays as it was.
        Util.runOnUI(new NoOpRunnable());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Passing null drops every pending task on this handler, including a startDiscovery that
        // onResume scheduled less than 1000 ms ago.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startDiscovery();
            }
        }, 1000);

    }

    /**
     * Clearing first means each restart rebuilds the list only from new add events. Each call then
     * registers the device types again, turns pairing off and adds this listener before start().
     */
    public final void startDiscovery() {
        if (devices != null && devices.size() > 0) {
            devices.clear();
            adapter.notifyDataSetChanged();
        }
        discoveryManager = DiscoveryManager.getInstance();
        discoveryManager.registerDefaultDeviceTypes();
        discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.OFF);
        discoveryManager.addListener(this);
        discoveryManager.start();
    }

    /**
     * Field initialisers run before the constructor body and therefore before onCreate, so this
     * observer already exists when onCreate registers it.
     */
    public final ResumeObserver resumeObserver = new ResumeObserver(this);

}
