// Stand-in for the protobuf-java runtime (renamed "ia" in this app): UnknownFieldSet.
// Keeps the fields a parser did not know as their raw encoded bytes and writes them back unchanged.
package ia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class e2_2 {
    /** The empty set. */
    public static final e2_2 d = new e2_2(new byte[0]);

    final byte[] raw;

    e2_2(byte[] raw) {
        this.raw = raw;
    }

    /** getSerializedSize */
    public int d() {
        return raw.length;
    }

    /** writeTo */
    public void n(i_2 output) {
        // Writes the kept bytes in the order they were read, unlike protobuf-java, which keeps
        // unknown fields by field number and writes them in that order.
        output.writeRawBytes(raw);
    }

    e2_2 merge(e2_2 other) {
        if (other == null || other.raw.length == 0) {
            return this;
        }
        byte[] joined = Arrays.copyOf(raw, raw.length + other.raw.length);
        System.arraycopy(other.raw, 0, joined, raw.length, other.raw.length);
        return new e2_2(joined);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e2_2 && Arrays.equals(raw, ((e2_2) other).raw);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(raw);
    }

    /** UnknownFieldSet.Builder */
    public static class a_2 {
        private final ByteArrayOutputStream fields = new ByteArrayOutputStream();

        /** mergeFieldFrom: false for an end-group tag, which ends the message. */
        public boolean t(int tag, h_2 input) throws IOException {
            int start = input.position();
            if (!skip(tag, input)) {
                return false;
            }
            byte[] value = input.slice(start, input.position());
            i_2 tagOut = new i_2(5);
            tagOut.writeRawVarint64(tag & 0xFFFFFFFFL);
            byte[] tagBytes = tagOut.toByteArray();
            fields.write(tagBytes, 0, tagBytes.length);
            fields.write(value, 0, value.length);
            return true;
        }

        private static boolean skip(int tag, h_2 input) throws IOException {
            switch (tag & 7) {
                case 0:
                    input.readRawVarint64();
                    return true;
                case 1:
                    input.readRawBytes(8);
                    return true;
                case 2:
                    input.readRawBytes((int) input.readRawVarint64());
                    return true;
                case 3:
                    int end = ((tag >>> 3) << 3) | 4;
                    while (true) {
                        int inner = input.y();
                        if (inner == 0) {
                            throw new g0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
                        }
                        if (inner == end) {
                            return true;
                        }
                        // A mismatched end-group tag inside a group is passed over here, while
                        // protobuf-java throws InvalidProtocolBufferException; it also caps group
                        // nesting, which this recursion does not.
                        skip(inner, input);
                    }
                case 4:
                    return false;
                case 5:
                    input.readRawBytes(4);
                    return true;
                default:
                    throw new g0_2("Protocol message tag had invalid wire type.");
            }
        }

        public e2_2 build() {
            return fields.size() == 0 ? d : new e2_2(fields.toByteArray());
        }
    }
}
