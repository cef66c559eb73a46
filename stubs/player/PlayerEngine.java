// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package player;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerEngine {
    public int pendingAcks;
    public int discontinuityReason;
    public boolean pendingDiscontinuity;
    public int playWhenReadyReason;
    public PlaybackInfo playbackInfo;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public List holders = new ArrayList();
    public Timeline.Period period = new Timeline.Period();

    public abstract void updatePlaybackInfo(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int positionDiscontinuityReason, long discontinuityWindowStartPositionUs,
            int ignored);

    /** A media source holder with its timeline. */
    public static class Holder {
        public Timeline timeline;
    }
}
