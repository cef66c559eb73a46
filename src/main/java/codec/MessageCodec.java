package codec;

/**
 * Frames a serialised message for the TV: its length as a varint, then the bytes.
 */
public class MessageCodec {
    public final byte[] frame(byte[] message) {
        int length = message.length;
        byte[] prefix = new byte[5];
        int n = 0;
        while ((length & ~0x7F) != 0) {
            prefix[n++] = (byte) ((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        prefix[n++] = (byte) length;
        byte[] framed = new byte[n + message.length];
        System.arraycopy(prefix, 0, framed, 0, n);
        System.arraycopy(message, 0, framed, n, message.length);
        return framed;
    }
}
