/*
 * No-op Runnable posted on discovery failure, so a failure leaves the screen unchanged.
 */
package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.fragments;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
