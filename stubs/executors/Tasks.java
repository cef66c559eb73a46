// Stand-in for firebase-common internals (DelegatingScheduledFuture, CustomThreadFactory) that the copied
// lambdas use, under the names they use; nothing in the app reaches them.
package executors;

public final class Tasks {
    private Tasks() {}

    /** A scheduled task's token. */
    public static class Token {
    }

    /** A token that completes its future. */
    public static class Completer extends Token {
        public Outer outer;
    }

    /** The future a completer completes. */
    public interface Outer {
        void complete(Object result);

        void fail(Exception error);
    }
}
