package pairing.channel;

/**
 * Receives what a PairingChannel gets back.
 */
public interface PairingCallback {
}
