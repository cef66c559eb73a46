/* Stand-in for the UMP consent SDK (user-messaging-platform, not on Maven Central): consent is obtained at once, ads may be requested. */
package com.google.android.gms.internal.consent_sdk;

/** The form loader: loadAndShowConsentFormIfRequired; the form is answered with consent. */
public final class zzbq {
    private final zzl consentInformation;

    zzbq(zzl consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void zzb(zzbg onLoaded, zzbh onFailed) {
        if (consentInformation.consentStatus == 2) {
            consentInformation.consentStatus = 3;
        }
        onLoaded.callback.onFormDismissed();
    }
}
