/*
 * Fallback encoder that never writes output: for each value it receives, it throws
 * EncodingException naming the value's canonical class name, which reads null for anonymous and
 * local classes.
 */
package app.json;

import app.worker.LogStrings;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object context) {
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw new EncodingException(
                LogStrings.newBuilder("Couldn't find encoder for type ")
                        .append(obj.getClass().getCanonicalName())
                        .toString());
    }
}
