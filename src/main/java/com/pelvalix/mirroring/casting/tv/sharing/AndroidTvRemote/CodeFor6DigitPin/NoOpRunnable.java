/*
 * Runnable whose run does nothing; it is posted when discovery fails.
 */
package com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
