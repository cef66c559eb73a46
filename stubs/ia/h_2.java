// Stand-in for the protobuf-java runtime (renamed "ia" in this app): CodedInputStream over a byte array.
// Reads the protobuf wire format (varints, length-delimited fields, fixed 32/64-bit values).
package ia;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class h_2 {
    private final byte[] buffer;
    private int pos;
    private final int limit;
    private int lastTag;
    private int depth;

    public h_2(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.limit = offset + length;
    }

    public int lastTag() {
        return lastTag;
    }

    /** readTag: 0 at the end of the input. */
    public int y() throws IOException {
        if (pos >= limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readRawVarint64();
        if ((lastTag >>> 3) == 0) {
            throw new g0_2("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** readInt32 */
    public int n() throws IOException {
        return (int) readRawVarint64();
    }

    /** readEnum */
    public int i() throws IOException {
        return (int) readRawVarint64();
    }

    /** readUInt32 */
    public int z() throws IOException {
        return (int) readRawVarint64();
    }

    /** readBool */
    public boolean f() throws IOException {
        return readRawVarint64() != 0;
    }

    /** readStringRequireUtf8 */
    public String x() throws IOException {
        // Malformed UTF-8 turns into replacement characters here, while protobuf-java throws
        // InvalidProtocolBufferException.
        return new String(readRawBytes(readLength()), StandardCharsets.UTF_8);
    }

    /** readBytes */
    public g_2 g() throws IOException {
        return new g_2(readRawBytes(readLength()));
    }

    /** readMessage: a length-delimited message parsed by the given parser. */
    public Object p(n1_2 parser, s_2 registry) throws IOException {
        int length = readLength();
        if (depth >= 100) {
            throw new g0_2("Protocol message had too many levels of nesting.");
        }
        // The nested limit is not checked against the outer one, unlike protobuf-java, which
        // throws InvalidProtocolBufferException when a declared length runs past the remaining
        // input.
        h_2 nested = new h_2(buffer, pos, length);
        nested.depth = depth + 1;
        Object message = parser.b(nested, registry);
        if (nested.lastTag != 0) {
            throw new g0_2("Protocol message end-group tag did not match expected tag.");
        }
        pos += length;
        return message;
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= limit) {
                throw new g0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            byte b = buffer[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new g0_2("CodedInputStream encountered a malformed varint.");
    }

    public byte[] readRawBytes(int length) throws IOException {
        if (length < 0 || length > limit - pos) {
            throw new g0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        byte[] out = Arrays.copyOfRange(buffer, pos, pos + length);
        pos += length;
        return out;
    }

    private int readLength() throws IOException {
        long length = readRawVarint64();
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new g0_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        return (int) length;
    }

    int position() {
        return pos;
    }

    byte[] slice(int from, int to) {
        return Arrays.copyOfRange(buffer, from, to);
    }
}
