// Stand-in for ExoPlayer's MediaMetadata (type only).
package media;

public final class MediaInfo {
}
