/*
 * Handles the result of the device-info query started by DeviceListAdapter. On success it stamps
 * the payload with the adapter's base URL and stores it, records the serial number, clears the
 * first-use flag in default preferences, then opens MainActivityRoku and finishes the current
 * activity. Failure is ignored.
 */
package app.roku;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;

import deviceinfo.DeviceStore;

import model.RokuPayload;

import tasks.BaseStatusListener;
import tasks.StatusEvents;

import base.BaseActivity;

public final class DeviceInfoCallback extends BaseStatusListener {
    public final DeviceListAdapter owner;
    public final String deviceName;

    public DeviceInfoCallback(DeviceListAdapter owner, String deviceName) {
        this.owner = owner;
        this.deviceName = deviceName;
    }

    @Override
    public final void onSuccess(StatusEvents.StatusEvent statusEvent) {
        RokuPayload rokuPayload = (RokuPayload) statusEvent.result;
        DeviceListAdapter adapter = this.owner;
        // queryDeviceInfo set baseUrl just before sending the request, so the stored address is
        // the full http URL with port 8060, not the bare IP.
        rokuPayload.ipAddress = adapter.baseUrl;
        DeviceStore.save(this.owner.activity, rokuPayload);
        BaseActivity baseActivity = adapter.activity;
        String serialNumber = rokuPayload.serialNumber;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(baseActivity);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("serial_number", serialNumber);
        // commit writes synchronously, so the serial number is stored before the next activity
        // starts.
        edit.commit();
        SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(adapter.activity);
        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
        edit2.putBoolean("first_use", false);
        edit2.commit();
        // The ipAd extra carries that same base URL, and dName carries the name passed to
        // queryDeviceInfo.
        adapter.activity.startActivity(new Intent(adapter.activity, MainActivityRoku.class).putExtra("ipAd", rokuPayload.ipAddress).putExtra("dName", deviceName));
        adapter.activity.finish();
    }

    @Override
    public final void onFailure(StatusEvents.StatusEvent statusEvent) {
    }
}
