package stream;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads length-prefixed (varint) frames from the TV on its own thread and hands each to onMessage.
 * Stops at the end of the stream or on a read error.
 */
public abstract class MessageReader extends Thread {
    public final DataInputStream input;

    public MessageReader(InputStream inputStream) {
        this.input = new DataInputStream(inputStream);
        setDaemon(true);
    }

    public abstract void onMessage(byte[] message);

    @Override
    public void run() {
        try {
            while (true) {
                int length = 0;
                int shift = 0;
                int b;
                do {
                    b = input.read();
                    if (b < 0) {
                        return;
                    }
                    length |= (b & 0x7F) << shift;
                    shift += 7;
                } while ((b & 0x80) != 0 && shift < 35);
                byte[] message = new byte[length];
                input.readFully(message);
                onMessage(message);
            }
        } catch (IOException e) {
            // the socket was closed
        }
    }
}
