/*
 * Writes a Boolean as JSON true or false through the value context. encodeValue handles null
 * before it gets here; a null passed in directly would fail at unboxing.
 */
package app.json;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class BooleanEncoder implements ValueEncoder {
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        Boolean value = (Boolean) obj;
        ValueEncoderContext encoderContext = (ValueEncoderContext) context;
        encoderContext.add((boolean) value);
    }
}
