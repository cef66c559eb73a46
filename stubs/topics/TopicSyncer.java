// Stand-in for firebase-messaging internals the copied lambdas use, under the names they use; nothing in
// the app reaches them.
package topics;

public abstract class TopicSyncer {
    public Store store;
    public boolean syncRunning;

    public abstract void scheduleSync(long delaySeconds);

    /** Pending topic operations. */
    public interface Store {
        Object nextOperation();
    }
}
