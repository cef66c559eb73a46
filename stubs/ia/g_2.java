// Stand-in for the protobuf-java runtime (renamed "ia" in this app): ByteString, an immutable byte sequence.
package ia;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class g_2 {
    /** The empty byte string. */
    public static final g_2 d = new g_2(new byte[0]);

    final byte[] bytes;

    g_2(byte[] bytes) {
        this.bytes = bytes;
    }

    /** copyFromUtf8 */
    public static g_2 j(String text) {
        return new g_2(text.getBytes(StandardCharsets.UTF_8));
    }

    /** copyFrom(bytes, offset, length) */
    public static g_2 i(int offset, int length, byte[] source) {
        return new g_2(Arrays.copyOfRange(source, offset, offset + length));
    }

    /** toStringUtf8 */
    public String x() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && Arrays.equals(bytes, ((g_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
