// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package player;

public final class PlayerHandler {
    private PlayerHandler() {}

    /** ExoPlayerImplInternal.PlaybackInfoUpdate. */
    public static class Update {
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyReason;
        public int playWhenReadyReason;
        public PlaybackInfo playbackInfo;
    }
}
