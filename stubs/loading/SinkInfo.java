// Stand-in for ExoPlayer's MediaLoadData (type only).
package loading;

public final class SinkInfo {
}
