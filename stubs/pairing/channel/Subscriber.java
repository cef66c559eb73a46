// Stand-in for firebase-components internals (events, LazySet, deferred providers) that the copied lambdas
// use, under the names they use; nothing in the app reaches them.
package pairing.channel;

public interface Subscriber {
    void deliver(Envelope envelope);
}
