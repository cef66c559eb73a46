/*
 * Turns each message that MessageReader hands to onMessage into a PairingMessage and queues it for
 * PairingClient. Only STATUS_OK replies are queued; others are dropped.
 */
package app.wire;

import ia.g0_2;

import java.io.InputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import stream.MessageReader;

public final class ResponseReader extends MessageReader {
    public BlockingQueue<PairingProto.PairingMessage> responses;

    public ResponseReader(InputStream inputStream, LinkedBlockingDeque linkedBlockingDeque) {
        super(inputStream);
        this.responses = linkedBlockingDeque;
    }
    @Override
    public final void onMessage(byte[] montar) {
        try {
            PairingProto.PairingMessage mensagem = (PairingProto.PairingMessage) PairingProto.PairingMessage.PARSER.d(montar);
            PairingProto.PairingMessage.Status status = PairingProto.PairingMessage.Status.forNumber(mensagem.status_);
            if(status == null) {
                status = PairingProto.PairingMessage.Status.UNRECOGNIZED;
            }
            if(status == PairingProto.PairingMessage.Status.STATUS_OK) {
                responses.put(mensagem);
            }
        } catch (g0_2 | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
