// Stand-in for ExoPlayer's LoadEventInfo (type only).
package loading;

public final class SourceInfo {
}
