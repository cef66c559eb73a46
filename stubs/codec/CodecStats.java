// Stand-in for ExoPlayer's DecoderReuseEvaluation (type only).
package codec;

public final class CodecStats {
}
