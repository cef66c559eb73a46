// Stand-in for the protobuf-java runtime (renamed "ia" in this app): CodedOutputStream into a byte array.
// Writes the protobuf wire format; the static members compute encoded sizes.
package ia;

import java.io.ByteArrayOutputStream;

public class i_2 {
    private final ByteArrayOutputStream out;

    /**
     * expectedSize only sets the starting capacity and the buffer grows as needed, unlike a
     * CodedOutputStream over a fixed byte array, which throws OutOfSpaceException when writes
     * overrun it.
     */
    public i_2(int expectedSize) {
        out = new ByteArrayOutputStream(Math.max(expectedSize, 16));
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /** writeInt32 (also used for enums) */
    public void T(int field, int value) {
        writeTag(field, 0);
        writeInt32NoTag(value);
    }

    /** writeUInt32 */
    public void d0(int field, int value) {
        writeTag(field, 0);
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    /** writeBool */
    public void writeBool(int field, boolean value) {
        writeTag(field, 0);
        out.write(value ? 1 : 0);
    }

    /** writeMessage */
    public void V(int field, a1_2 message) {
        writeTag(field, 2);
        writeRawVarint64(message.d());
        message.n(this);
    }

    /** writeBytes */
    public void N(int field, g_2 value) {
        writeTag(field, 2);
        writeRawVarint64(value.bytes.length);
        out.write(value.bytes, 0, value.bytes.length);
    }

    public void writeRawBytes(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    void writeTag(int field, int wireType) {
        writeRawVarint64((field << 3) | wireType);
    }

    void writeInt32NoTag(int value) {
        // Negative int32 values are sign-extended to ten bytes, as the format requires.
        writeRawVarint64(value);
    }

    void writeRawVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int tagSize(int field) {
        return varintSize(field << 3);
    }

    /** computeInt32Size */
    public static int u(int field, int value) {
        return tagSize(field) + varintSize(value);
    }

    /** computeEnumSize */
    public static int p(int field, int value) {
        return tagSize(field) + varintSize(value);
    }

    /** computeUInt32Size */
    public static int G(int field, int value) {
        return tagSize(field) + varintSize(value & 0xFFFFFFFFL);
    }

    /** computeBoolSize */
    public static int boolSize(int field) {
        return tagSize(field) + 1;
    }

    /** computeMessageSize */
    public static int y(int field, a1_2 message) {
        int size = message.d();
        return tagSize(field) + varintSize(size) + size;
    }

    /** computeBytesSize */
    public static int m(int field, g_2 value) {
        return tagSize(field) + varintSize(value.bytes.length) + value.bytes.length;
    }
}
