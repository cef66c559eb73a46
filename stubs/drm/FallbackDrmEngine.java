// Stand-in for ExoPlayer's DummyExoMediaDrm: the engine used when no platform DRM could be made.
package drm;

public final class FallbackDrmEngine implements DrmEngine {
}
