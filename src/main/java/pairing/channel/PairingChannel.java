/*
 * Sends pairing messages and registers callbacks that run on the given executor.
 */
package pairing.channel;

import message.OutgoingMessage;

import java.util.concurrent.Executor;

public interface PairingChannel {
  void addCallback(Executor executor, PairingCallback callback);

  void send(OutgoingMessage message);
}
