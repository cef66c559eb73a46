// Stand-in for Firebase's stream encoder: writes a value to a byte stream.
package encoding;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
    void encode(Object value, OutputStream output) throws IOException;
}
