// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class VideoSurface {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public List<Listener> listeners = new ArrayList<>();

    /** Told of each new surface. */
    public interface Listener {
        void setSurface(Surface surface);
    }
}
