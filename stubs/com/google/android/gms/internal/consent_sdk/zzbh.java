/* Stand-in for the UMP consent SDK (user-messaging-platform, not on Maven Central): consent is obtained at once, ads may be requested. */
package com.google.android.gms.internal.consent_sdk;

import l8.ConsentForm;

/** Reports a form that failed to load. */
public final class zzbh {
    final ConsentForm.ConsentFormCallback callback;

    public zzbh(ConsentForm.ConsentFormCallback callback) {
        this.callback = callback;
    }
}
