// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package audio;

import decoder.Buffer;

public interface AudioSink {
    void onAudioSinkError(Exception error);

    void onBufferReady(Buffer buffer);

    /** The event dispatcher that forwards to a sink. */
    class Listener {
        public AudioSink sink;
    }
}
