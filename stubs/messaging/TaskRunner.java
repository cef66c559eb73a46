// Stand-in for firebase-messaging internals the copied lambdas use, under the names they use; nothing in
// the app reaches them.
package messaging;

public interface TaskRunner {
    Object compute() throws Exception;
}
