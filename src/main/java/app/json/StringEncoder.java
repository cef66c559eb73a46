/*
 * Writes a String as a JSON string value through the value context; JsonDataEncoderBuilder
 * registers it as the default encoder for String.
 */
package app.json;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class StringEncoder implements ValueEncoder {
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        String value = (String) obj;
        ValueEncoderContext encoderContext = (ValueEncoderContext) context;
        encoderContext.add(value);
    }
}
