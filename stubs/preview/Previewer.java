// Stand-in for an unidentified library's preview session (a lambda the copies hold); nothing creates it.
package preview;

import android.net.Uri;

public final class Previewer {
    private Previewer() {}

    public abstract static class Session {
        public boolean loadPending;

        public abstract void load(Uri uri);
    }
}
