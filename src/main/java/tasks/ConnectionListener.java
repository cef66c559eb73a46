/*
 * Runs on the main thread when a StatusEvents run started from ManualConnectionFragment ends, and
 * reads the fragment's fields baseUrl, progressLayout and errorText; a success writes the device
 * and preferences, then ends the hosting activity.
 */
package tasks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.fragments.ManualConnectionFragment;

import deviceinfo.DeviceStore;
import model.RokuPayload;

/**
 * The answer to a typed-in address: a Roku that answered is stored as the one in use and the
 * screen closes with RESULT_OK; otherwise the error text shows.
 */
public final class ConnectionListener extends BaseStatusListener {
    public final ManualConnectionFragment fragment;

    public ConnectionListener(ManualConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(StatusEvents.StatusEvent event) {
        Activity activity = fragment.getActivity();
        // The fragment can be detached before the reply arrives; with no activity, nothing is
        // stored or finished.
        if (activity == null) {
            return;
        }
        RokuPayload payload = (RokuPayload) event.result;
        // The stored address is the one the user typed, replacing whatever the parsed payload
        // held.
        payload.ipAddress = fragment.baseUrl;
        DeviceStore.save(activity, payload);
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putString("serial_number", payload.serialNumber);
        edit.putBoolean("first_use", false);
        // commit writes synchronously, so both values are saved before finish() runs.
        edit.commit();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(StatusEvents.StatusEvent event) {
        // Without a view, progressLayout and errorText must not be touched.
        if (fragment.getView() == null) {
            return;
        }
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.errorText.setVisibility(View.VISIBLE);
    }
}
