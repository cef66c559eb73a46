// Stand-in for ExoPlayer 2 internals (exoplayer-core) that the copied player lambdas use, under the names
// they use; nothing in the app creates a player.
package codec;

public abstract class StartGate {
    public final Object lock = new Object();
    public boolean cancelled;
    public long pendingCount;
    public IllegalStateException startError;

    public abstract void completeStart();
}
