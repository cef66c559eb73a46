// Stand-in for firebase-messaging internals the copied lambdas use, under the names they use; nothing in
// the app reaches them.
package messaging;

import android.content.Intent;

public class IntentHandler {
    public static void handleIntent(Intent intent) {
    }
}
