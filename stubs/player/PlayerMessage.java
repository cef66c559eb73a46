// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package player;

public class PlayerMessage {
    public Target target;
    public int type;
    public Object payload;

    public void markAsProcessed(boolean isDelivered) {
    }

    /** The receiver of a message. */
    public interface Target {
        void handleMessage(int messageType, Object payload) throws ExoPlaybackException;
    }
}
