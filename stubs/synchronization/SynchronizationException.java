// Stand-in for datatransport's SynchronizationException (transport-runtime).
package synchronization;

public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
