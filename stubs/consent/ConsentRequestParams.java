/* Stand-in for the UMP consent SDK (user-messaging-platform, not on Maven Central): consent is obtained at once, ads may be requested. */
package consent;

/** ConsentRequestParameters. */
public final class ConsentRequestParams {
    public final boolean tagForUnderAgeOfConsent;

    public ConsentRequestParams(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        public boolean tagForUnderAgeOfConsent;
    }
}
