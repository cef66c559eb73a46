// Stand-in for firebase-config internals (ConfigRealtimeHttpClient, ConfigFetchHandler) that the copied
// lambdas use, under the names they use; firebase-config is not served and nothing in the app reaches them.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public abstract class b_2 {
    public abstract Task b(long minimumFetchIntervalSeconds, Task previousFetchTask, Map customHeaders);
}
