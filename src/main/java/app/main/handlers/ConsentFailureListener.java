package app.main.handlers;

import l8.ConsentInfo;
import l8.FormError;

/**
 * Ignores failures of the consent info update.
 */
public final class ConsentFailureListener implements ConsentInfo.UpdateFailureListener {

    public ConsentFailureListener() {}

    /**
     * A failed update triggers no retry and no navigation here.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
    }
}
