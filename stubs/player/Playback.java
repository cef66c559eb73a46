// Stand-in for ExoPlayer's Player, for its PositionInfo (type only).
package player;

public final class Playback {
    private Playback() {}

    public static final class Position {
    }
}
