package analytics;

import android.content.Context;
import android.util.Log;

/** The app's event log (screen and button events), written to the log here. */
public final class Analytics {

    private Analytics() {}

    public static void logEvent(Context context, String event) {
        Log.i("Analytics", event);
    }
}
