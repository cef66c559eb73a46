/*
 * Publishes true on the shared LiveBus, which ConfigureDeviceFragment observes to restart
 * discovery.
 */
package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote;

import android.view.View;

import common.LiveBus;

public final class RefreshClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        LiveBus.bus.setValue(Boolean.TRUE);
    }
}
