package message;

/**
 * A message sent through a pairing.channel.PairingChannel.
 */
public interface OutgoingMessage {
}
