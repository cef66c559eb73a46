// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package source;

import extractor.SeekTable;

public abstract class PlayerController {
    public SeekTable seekTable;
    public Object headers;
    public long durationUs;
    public long length;
    public boolean isLive;
    public int dataType;
    public Listener listener;
    public boolean prepared;

    public abstract void maybeFinishPrepare();

    /** Listener of the source. */
    public interface Listener {
    }
}
