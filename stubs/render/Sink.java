// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package render;

import decoder.Buffer;

public interface Sink {
    void onBuffer(Buffer buffer);

    void onFrame(Frame frame);

    void onFailure(Exception error);

    void onInfo(String info);

    /** The event dispatcher that forwards to a sink. */
    class Listener {
        public Sink sink;
    }
}
