package app.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * Writes a Boolean as bare JSON true or false; unboxing a null value throws.
 */
public final class BooleanEncoder implements ValueEncoder {
    @Override
    public final void encode(Object obj, Object context) {
        Boolean value = (Boolean) obj;
        ValueEncoderContext encoderContext = (ValueEncoderContext) context;
        encoderContext.add((boolean) value);
    }
}
