// Stand-in for ExoPlayer's ExoMediaDrm (com.google.android.exoplayer2.drm.ExoMediaDrm) and its Provider.
package drm;

import java.util.UUID;

public interface DrmEngine {
    interface Provider {
        DrmEngine createDrm(UUID uuid);
    }
}
