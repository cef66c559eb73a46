package tasks;

import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.fragments.ConfigureDeviceFragment;

/**
 * Runs 10 s after the device list opened: if no Roku turned up by then, the search indicator goes
 * and the "none found" text shows.
 */
public final class RefreshTask implements Runnable {
    public final ConfigureDeviceFragment fragment;

    public RefreshTask(ConfigureDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getView() == null || !fragment.devices.isEmpty()) {
            return;
        }
        fragment.setProgressHidden(true);
        fragment.statusText.setText(R.string.roku_none_found);
        fragment.statusText.setVisibility(View.VISIBLE);
    }
}
