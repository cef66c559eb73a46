// Stand-in for firebase-messaging internals the copied lambdas use, under the names they use; nothing in
// the app reaches them.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static com.google.firebase.messaging.a_2 l;
    public a_2 g;

    /** Auto-init setting: c is the stored flag, this$0 the owner whose app gives the default. */
    public static class a_2 {
        public Boolean c;
        public Owner this$0;

        public void a() {
        }
    }

    /** The owner of an auto-init setting. */
    public static class Owner {
        public App a;
    }

    /** The app's data-collection default. */
    public interface App {
        boolean g();
    }
}
