/*
 * Runnable that, when run, finishes the SplashActivity it was given; NextScreenCallback posts it
 * one second after starting the next screen.
 */
package com.pelvalix.mirroring.casting.tv.sharing.Activities;

public final class CloseRunnable implements Runnable {
    public final SplashActivity activity;

    public CloseRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
