package app.wire;

/**
 * Events of a PairingClient.
 */
public interface PairingListener {
    /** The TLS connection to the TV's pairing port is open. */
    void onSessionCreated();

    /** The TV acknowledged the secret: this client's certificate is paired. */
    void onPaired();

    /** The TV shows its code; the client waits for the user to type it. */
    void onPinRequested();
}
