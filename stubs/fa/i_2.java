// Stand-in for firebase-config internals (ConfigRealtimeHttpClient, ConfigFetchHandler) that the copied
// lambdas use, under the names they use; firebase-config is not served and nothing in the app reaches them.
package fa;

/** FirebaseRemoteConfigServerException: the HTTP code, message and error code. */
public class i_2 extends Exception {
    public final int httpStatusCode;
    public final int code;

    public i_2(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
