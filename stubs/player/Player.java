// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package player;

import trackselection.TrackSelectionArray;

public interface Player {
    /** The ExoPlayer 2.1x Player.EventListener. */
    interface EventListener {
        void onTracksChanged(Object trackGroups, TrackSelectionArray trackSelections);
    }
}
