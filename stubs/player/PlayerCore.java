// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package player;

public class PlayerCore {
    public int state;

    /** The player's internal listener (an inner class: this$0 is its player). */
    public static class InternalListener {
        public PlayerCore this$0;
    }
}
