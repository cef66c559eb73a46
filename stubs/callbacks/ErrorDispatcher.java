// Stand-in for an ExoPlayer event dispatcher's error listener as the copies name it.
package callbacks;

public final class ErrorDispatcher {
    private ErrorDispatcher() {}

    public interface Listener {
        void onError(Exception error);
    }
}
