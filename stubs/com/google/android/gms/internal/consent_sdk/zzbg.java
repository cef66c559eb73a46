/* Stand-in for the UMP consent SDK (user-messaging-platform, not on Maven Central): consent is obtained at once, ads may be requested. */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import l8.ConsentForm;

/** Shows the loaded form over the activity, then reports its dismissal. */
public final class zzbg {
    final Activity activity;
    final ConsentForm.ConsentFormCallback callback;

    public zzbg(Activity activity, ConsentForm.ConsentFormCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
