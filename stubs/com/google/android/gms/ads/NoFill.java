/* Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): no ad ever fills; every callback still fires. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers a load request on the main thread, as the SDK does: always with no fill. */
public final class NoFill {
    private NoFill() {}

    /** The requests made so far (tests read it to see that a slot asked for an ad). */
    public static int requests;

    public static void answer(Runnable onFailure) {
        requests++;
        new Handler(Looper.getMainLooper()).post(onFailure);
    }

    public static LoadAdError error() {
        return LoadAdError.noFill();
    }
}
