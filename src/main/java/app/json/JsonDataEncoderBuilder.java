/*
 * Holds the encoder registry for JSON output: per-class object encoders, per-class value encoders,
 * a fallback that throws for unregistered types, and the ignore-nulls flag. The constructor
 * preloads value encoders for String, Boolean and Date. Each registerEncoder call keeps a class in
 * at most one of the two maps, and the latest registration wins.
 */
package app.json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;

public final class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {
    /**
     * These encoders are shared and hold no per-call state, so every builder points at the same
     * instances.
     */
    public static final ThrowingEncoder defaultEncoder = new ThrowingEncoder();

    public static final StringEncoder stringEncoder = new StringEncoder();

    public static final BooleanEncoder booleanEncoder = new BooleanEncoder();

    public static final DateEncoder dateEncoder = new DateEncoder();

    public final HashMap objectEncoders;

    public final HashMap valueEncoders;

    public ThrowingEncoder fallbackEncoder;

    public boolean ignoreNullValues;

    public JsonDataEncoderBuilder() {
        objectEncoders = new HashMap();
        valueEncoders = new HashMap();
        fallbackEncoder = defaultEncoder;
        ignoreNullValues = false;
        valueEncoders.put(String.class, stringEncoder);
        // Each remove keeps the one-map rule even here, where objectEncoders is still empty.
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    /**
     * Registering an object encoder drops any value encoder for the class, so a preloaded String,
     * Boolean or Date encoder can be replaced this way. Returns this for chaining.
     */
    public final JsonDataEncoderBuilder registerEncoder(Class clazz, ObjectEncoder objectEncoder) {
        this.objectEncoders.put(clazz, objectEncoder);
        this.valueEncoders.remove(clazz);
        return this;
    }

    /**
     * Registering a value encoder drops any object encoder for that class, so the value form wins.
     */
    public final JsonDataEncoderBuilder registerEncoder(Class clazz, ValueEncoder valueEncoder) {
        this.valueEncoders.put(clazz, valueEncoder);
        this.objectEncoders.remove(clazz);
        return this;
    }

    public static final class DateEncoder implements ValueEncoder {
        /**
         * Formats in UTC with a literal Z, so Date(0) is written as 1970-01-01T00:00:00.000Z.
         */
        public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object obj, Object context) throws IOException {
            Date value = (Date) obj;
            ValueEncoderContext encoderContext = (ValueEncoderContext) context;
            String format = isoFormat.format(value);
            encoderContext.add(format);
        }
    }
}
