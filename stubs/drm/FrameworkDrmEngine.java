// Stand-in for ExoPlayer's FrameworkMediaDrm: a DrmEngine over the platform's MediaDrm for one scheme.
package drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

public final class FrameworkDrmEngine implements DrmEngine {
    public final MediaDrm mediaDrm;

    public FrameworkDrmEngine(UUID uuid) throws UnsupportedSchemeException {
        this.mediaDrm = new MediaDrm(uuid);
    }
}
