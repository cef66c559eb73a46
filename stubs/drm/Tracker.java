// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package drm;

public interface Tracker {
    void handleEvent(Object first, Object second);

    /** A pair of event values. */
    class Event {
        public Object first;
        public Object second;
    }
}
