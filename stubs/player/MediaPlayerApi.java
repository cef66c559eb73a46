// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package player;

import render.RenderInfo;

public interface MediaPlayerApi {
    /** Player.Listener events. */
    interface Listener {
        void onStateChanged(int state);

        void onReportReceived(PlaybackReport report);

        void onRenderInfoChanged(RenderInfo renderInfo);
    }
}
