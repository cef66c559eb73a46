// Stand-in for ExoPlayer's MediaItem (type only).
package player;

public final class PlaybackItem {
}
