package app.feedback;

/**
 * Interface for pairing with a new TV.
 */
public interface ConnectionListener {
    /**
     * Called once we need to have the user type in the code that's displayed on their TV.
     */
    void onPinRequested();

    void onConnected();

    /**
     * Called when the connection fails.
     */
    void onError(String error);
}
