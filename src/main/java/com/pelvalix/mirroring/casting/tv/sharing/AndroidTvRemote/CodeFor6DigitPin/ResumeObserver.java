/*
 * Bus observer that posts a RestartDiscoveryRunnable 300 ms later when it receives true, and
 * ignores false.
 */
package com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin;

import android.os.Handler;

import androidx.lifecycle.Observer;

public final class ResumeObserver implements Observer {
    public final DiscoverAndroidTvActivity activity;

    public ResumeObserver(DiscoverAndroidTvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // a true value restarts discovery after a short delay
        if ((Boolean) value) {
            try {
                // new Handler() binds to the calling thread's Looper; on a thread without one the
                // constructor throws, and the catch then skips the restart.
                new Handler().postDelayed(new RestartDiscoveryRunnable(this), 300L);
            } catch (Exception e) {
            }
        }
    }
}
