/* Stand-in for the UMP consent SDK (user-messaging-platform, not on Maven Central): consent is obtained at once, ads may be requested. */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import consent.ConsentRequestParams;
import l8.ConsentInfo;

/** ConsentInformation: the update answers on the main thread; consent is then obtained. */
public final class zzl {
    /** ConsentStatus: 1 not required, 2 required, 3 obtained. */
    public int consentStatus = 0;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParams params,
            ConsentInfo.UpdateSuccessListener onSuccess, ConsentInfo.UpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (consentStatus == 0) {
                consentStatus = 3;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return consentStatus == 1 || consentStatus == 3;
    }
}
