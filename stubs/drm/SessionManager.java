// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package drm;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import player.MediaSource;

public abstract class SessionManager {
    public int prepareCount;
    public Looper looper;
    public List<Entry> preacquiredEntries = new ArrayList<>();

    public abstract Object acquireSession(Looper looper, Object eventDispatcher, MediaSource mediaSource, boolean shouldReleasePreacquired);

    /** A preacquired session reference. */
    public static class Entry {
        public SessionManager manager;
        public boolean released;
        public Object session;
        public Object eventDispatcher;
    }
}
