// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package player;

import source.MediaPeriodId;

public class PlaybackInfo {
    public Timeline timeline;
    public MediaPeriodId periodId;
    public long requestedPositionUs;
    public long discontinuityStartPositionUs;
    public Object trackGroups;
}
