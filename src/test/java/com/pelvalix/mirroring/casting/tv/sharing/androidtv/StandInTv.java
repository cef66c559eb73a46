package com.pelvalix.mirroring.casting.tv.sharing.androidtv;

import java.net.BindException;

import devices.androidtv.AndroidTvStandIn;

/** Starts the Android TV stand-in; its ports are fixed, so another run holding them is waited for (at most 60 s). */
final class StandInTv {
    private StandInTv() {
    }

    static AndroidTvStandIn start() throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                return new AndroidTvStandIn(0);
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
    }
}
