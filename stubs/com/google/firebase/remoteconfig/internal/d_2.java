// Stand-in for firebase-config internals (ConfigRealtimeHttpClient, ConfigFetchHandler) that the copied
// lambdas use, under the names they use; firebase-config is not served and nothing in the app reaches them.
package com.google.firebase.remoteconfig.internal;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public abstract class d_2 {
    public boolean b;
    public int c;
    public Metadata o;
    public Clock n;

    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean d(int responseCode) {
        return responseCode == 408 || responseCode == 429 || responseCode == 502 || responseCode == 503 || responseCode == 504;
    }

    public static String f(InputStream errorStream) {
        return "";
    }

    public abstract Stream j(HttpURLConnection connection) throws IOException;

    public abstract void k(Date date);

    public abstract void g(fa.i_2 error);

    public abstract void h();

    /** Backoff metadata. */
    public interface Metadata {
        void d(int numFailedStreams, Date backoffEndTime);
    }

    /** The clock. */
    public interface Clock {
        long currentTimeMillis();
    }

    /** The realtime stream. */
    public interface Stream {
        void c() throws IOException;
    }
}
