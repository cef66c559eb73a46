/* Stand-in for the UMP consent SDK (user-messaging-platform, not on Maven Central): consent is obtained at once, ads may be requested. */
package l8;

/** ConsentForm's dismissed listener. */
public interface ConsentForm {
    interface ConsentFormCallback {
        void onFormDismissed();
    }
}
