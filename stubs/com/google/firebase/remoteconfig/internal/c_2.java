// Stand-in for firebase-config internals (ConfigRealtimeHttpClient, ConfigFetchHandler) that the copied
// lambdas use, under the names they use; firebase-config is not served and nothing in the app reaches them.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public final class c_2 {
    private c_2() {}

    /** No backoff time. */
    public static final Date f = new Date(-1L);
}
