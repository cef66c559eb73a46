/* Stand-in for the UMP consent SDK (user-messaging-platform, not on Maven Central): consent is obtained at once, ads may be requested. */
package com.google.android.gms.internal.consent_sdk;

/** Main-thread check of the SDK. */
public final class zzct {
    public static void zza() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
