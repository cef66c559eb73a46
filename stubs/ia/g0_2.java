// Stand-in for the protobuf-java runtime (renamed "ia" in this app): InvalidProtocolBufferException.
package ia;

import java.io.IOException;

public class g0_2 extends IOException {
    /** The message read so far (unfinished message). */
    public Object c;

    public g0_2(String message) {
        super(message);
    }

    public g0_2(IOException cause) {
        super(cause.getMessage(), cause);
    }

    /** setUnfinishedMessage */
    public g0_2 d(Object message) {
        this.c = message;
        return this;
    }

    /** unwrapIOException: the wrapped IOException when there is one, else this. */
    public IOException f() {
        return getCause() instanceof IOException ? (IOException) getCause() : this;
    }
}
