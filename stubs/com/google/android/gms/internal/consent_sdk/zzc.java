/* Stand-in for the UMP consent SDK (user-messaging-platform, not on Maven Central): consent is obtained at once, ads may be requested. */
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/** The SDK's per-process holder: zzb() is the consent information, zzc() the form loader. */
public final class zzc {
    private static zzc instance;
    private final zzl consentInformation = new zzl();
    private final zzbq formLoader = new zzbq(consentInformation);

    public static synchronized zzc zza(Context context) {
        if (instance == null) {
            instance = new zzc();
        }
        return instance;
    }

    public zzl zzb() {
        return consentInformation;
    }

    public zzbq zzc() {
        return formLoader;
    }
}
