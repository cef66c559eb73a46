/* Stand-in for the UMP consent SDK (user-messaging-platform, not on Maven Central): consent is obtained at once, ads may be requested. */
package l8;

/** ConsentInformation's listeners. */
public interface ConsentInfo {
    interface UpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface UpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
