/*
 * Writes values as JSON through android.util.JsonWriter, acting both as the object context that
 * encoders fill with named fields and as the value context for bare values. encodeValue picks a
 * form by runtime type, and encodeField writes a name and then delegates to it. nested() opens
 * child contexts that share the same JsonWriter. Only one context in a chain may write at a time:
 * a write through a parent first closes its open child, which then becomes inactive and throws if
 * used. Checked exceptions from the writer are rethrown unchecked.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * One writer is shared by a root context and every child it opens, so all output lands in one
     * stream in call order.
     */
    public final JsonWriter output;

    /**
     * Encoders are looked up by exact runtime class, so an encoder for a class is not used for its
     * subclasses.
     */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;

    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;

    public final ObjectEncoder<Object> fallbackEncoder;

    /**
     * Copied into every child, so a whole nested tree follows one null rule.
     */
    public final boolean ignoreNullValues;

    /**
     * Cleared only when a parent closes this context as its child; after that every write throws
     * IllegalStateException.
     */
    public boolean active;

    /**
     * The context of an object opened by nested(), closed by the next write through this one.
     */
    private JsonValueWriter child;

    /**
     * Root context: it wraps the given Writer and starts active with no child.
     */
    public JsonValueWriter(Writer output, HashMap objectEncoders, HashMap valueEncoders, ThrowingEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.active = true;
        this.output = (new JsonWriter(output));
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Child context from nested(). It takes the parent's writer, maps, fallback and null rule, so
     * nested output follows the same encoding choices.
     */
    private JsonValueWriter(JsonValueWriter parent) {
        this.active = true;
        this.output = parent.output;
        this.objectEncoders = parent.objectEncoders;
        this.valueEncoders = parent.valueEncoders;
        this.fallbackEncoder = parent.fallbackEncoder;
        this.ignoreNullValues = parent.ignoreNullValues;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object o) {
        // Object-valued fields go through encodeField, which applies the null rule and the type
        // dispatch.
        return this.encodeField(o, fieldDescriptor.getName());
    }

    @Override
    public final ValueEncoderContext add(String string) {
        try {
            this.ensureActive();
            // Written as a JSON string; JsonWriter writes a null string as JSON null.
            this.output.value(string);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean var2) {
        try {
            String str = fieldDescriptor.getName();
            this.ensureActive();
            // ensureActive runs before both the name and the value. The second call finds no child
            // and only rechecks the active flag.
            this.output.name(str);
            this.ensureActive();
            this.output.value(var2);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ValueEncoderContext add(boolean z) {
        try {
            this.ensureActive();
            this.output.value(z);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) {
        try {
            String str = fieldDescriptor.getName();
            this.ensureActive();
            this.output.name(str);
            this.ensureActive();
            this.output.value(i);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) {
        try {
            String str = fieldDescriptor.getName();
            this.ensureActive();
            this.output.name(str);
            this.ensureActive();
            this.output.value(j);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ObjectEncoderContext add(String name, Object o) {
        return this.encodeField(o, name);
    }

    /**
     * Unlike the FieldDescriptor overloads, these named forms let IOException out as declared
     * instead of through sneakyThrow.
     */
    @Override
    public final ObjectEncoderContext add(String name, double d) throws IOException {
        this.ensureActive();
        this.output.name(name);
        // JsonWriter rejects NaN and infinities unless it is lenient, so such doubles throw here.
        this.output.value(d);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, int i) throws IOException {
        this.ensureActive();
        this.output.name(name);
        this.output.value(i);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, long j) throws IOException {
        this.ensureActive();
        this.output.name(name);
        this.output.value(j);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean z) throws IOException {
        this.ensureActive();
        this.output.name(name);
        this.output.value(z);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, float f) throws IOException {
        // Floats are widened to double before writing, so 0.1f appears as 0.10000000149011612.
        return this.add(fieldDescriptor.getName(), (double) f);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        return this.add(fieldDescriptor.getName(), d);
    }

    /**
     * Writes the fields of the value into the object being written, without braces of its own.
     */
    @Override
    public final ObjectEncoderContext inline(Object value) throws IOException {
        this.ensureActive();
        // Only an exact-class object encoder is looked up; value encoders and the built-in forms
        // are not tried, and a missing encoder throws EncodingException.
        ObjectEncoder objectEncoder = this.objectEncoders.get(value.getClass());
        if (objectEncoder == null) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        // The encoder writes into this context's open object, so its fields sit beside the fields
        // already written.
        objectEncoder.encode(value, this);
        return this;
    }

    /**
     * Opens an object under the name; its fields go through the returned context until this one is
     * written to again.
     */
    @Override
    public final ObjectEncoderContext nested(String name) throws IOException {
        // Any child still open is closed before the name is written, so sibling objects never
        // interleave. For example, parent.nested("a"), then child.add("x", 1), then
        // parent.add("b", 2) yields "a":{"x":1},"b":2, because the parent's write ends the child's
        // object first.
        this.ensureActive();
        this.output.name(name);
        this.output.beginObject();
        // Only the latest child is tracked; the ensureActive call above has already closed any
        // earlier one.
        this.child = new JsonValueWriter(this);
        return this.child;
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor fieldDescriptor) throws IOException {
        return this.nested(fieldDescriptor.getName());
    }

    @Override
    public final ValueEncoderContext add(float f) throws IOException {
        return this.add((double) f);
    }

    @Override
    public final ValueEncoderContext add(double d) throws IOException {
        this.ensureActive();
        this.output.value(d);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int i) throws IOException {
        this.ensureActive();
        this.output.value(i);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long j) throws IOException {
        this.ensureActive();
        this.output.value(j);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] bytes) throws IOException {
        this.ensureActive();
        // Flag 2 is Base64.NO_WRAP, so the string has no line breaks; a null array becomes JSON
        // null.
        this.output.value(bytes == null ? null : Base64.encodeToString(bytes, 2));
        return this;
    }

    /**
     * The dispatch order is null, Number, arrays, Collection, Map, registered object encoder,
     * registered value encoder, Enum, then the fallback. Because numbers, arrays and collections
     * are handled first, encoders registered for those types are never reached.
     */
    public final JsonValueWriter encodeValue(Object value) {
        try {
            if (value == null) {
                this.output.nullValue();
                return this;
            }
            if (value instanceof Number) {
                this.output.value((Number) value);
                return this;
            }
            if (value.getClass().isArray()) {
                // byte[] becomes a NO_WRAP Base64 string rather than an array of numbers.
                if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    this.ensureActive();
                    this.output.value(Base64.encodeToString(bytes, 2));
                    return this;
                }
                this.output.beginArray();
                if (value instanceof int[]) {
                    int[] items = (int[]) value;
                    for (int index = 0; index < items.length; index++) {
                        this.output.value(items[index]);
                    }
                } else if (value instanceof long[]) {
                    long[] items = (long[]) value;
                    for (int index = 0; index < items.length; index++) {
                        this.ensureActive();
                        this.output.value(items[index]);
                    }
                } else if (value instanceof double[]) {
                    double[] items = (double[]) value;
                    for (int index = 0; index < items.length; index++) {
                        this.output.value(items[index]);
                    }
                } else if (value instanceof boolean[]) {
                    boolean[] items = (boolean[]) value;
                    for (int index = 0; index < items.length; index++) {
                        this.output.value(items[index]);
                    }
                } else if (value instanceof Number[]) {
                    // Boxed number arrays recurse per element, so null elements become JSON null.
                    Number[] items = (Number[]) value;
                    for (int index = 0; index < items.length; index++) {
                        this.encodeValue(items[index]);
                    }
                } else {
                    Object[] items = (Object[]) value;
                    for (int index = 0; index < items.length; index++) {
                        // Other object arrays recurse per element, so an int[][] becomes nested
                        // arrays.
                        this.encodeValue(items[index]);
                    }
                }
                this.output.endArray();
                return this;
            }
            if (value instanceof Collection) {
                Collection collection = (Collection) value;
                this.output.beginArray();
                for (Object item : collection) {
                    this.encodeValue(item);
                }
                this.output.endArray();
                return this;
            }
            if (value instanceof Map) {
                Map map = (Map) value;
                this.output.beginObject();
                // Entries are written in the map's iteration order, and every key must be a
                // String.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        String name = (String) key;
                        this.encodeField(entry.getValue(), name);
                    } catch (ClassCastException e) {
                        // A non-String key fails the cast and is reported with its value and
                        // class.
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                                key, key.getClass()), e);
                    }
                }
                this.output.endObject();
                return this;
            }
            ObjectEncoder objectEncoder = this.objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                // Object encoders get their own braces. The ensureActive before endObject closes
                // any nested object the encoder left open, so the braces balance.
                this.output.beginObject();
                objectEncoder.encode(value, this);
                this.ensureActive();
                this.output.endObject();
                return this;
            }
            ValueEncoder valueEncoder = this.valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                // Value encoders write a bare value with no braces, such as a String through
                // StringEncoder or a Date as its formatted string.
                valueEncoder.encode(value, this);
                return this;
            }
            if (value instanceof Enum) {
                // Enum constants are written by name, so a constant RED becomes "RED".
                String name = ((Enum) value).name();
                this.ensureActive();
                this.output.value(name);
                return this;
            }
            ObjectEncoder<Object> fallback = this.fallbackEncoder;
            // The fallback is still wrapped in braces; the builder's default fallback throws
            // EncodingException once the opening brace is written.
            this.output.beginObject();
            fallback.encode(value, this);
            this.output.endObject();
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final JsonValueWriter encodeField(Object value, String name) {
        try {
            // With ignoreNullValues set, a field "a" holding null writes nothing, not even its
            // name; without the flag it writes "a":null.
            if (this.ignoreNullValues) {
                if (value == null) {
                    return this;
                }
                this.ensureActive();
                this.output.name(name);
                return this.encodeValue(value);
            }
            this.ensureActive();
            this.output.name(name);
            if (value == null) {
                this.output.nullValue();
                return this;
            }
            return this.encodeValue(value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs before every write, both rejecting stale contexts and lazily closing the child's
     * object.
     */
    public final void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
        // A write through this context closes the object a nested() call opened.
        JsonValueWriter openChild = this.child;
        if (openChild != null) {
            // Closing is recursive: the child first closes its own open child, so a chain of
            // nested objects ends innermost first.
            openChild.ensureActive();
            // Marking the child inactive makes any later write through it throw, since its object
            // has already been ended.
            openChild.active = false;
            this.child = null;
            try {
                this.output.endObject();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
    }

    // Rethrows checked exceptions from JsonWriter without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing is checked at run time. Callers write throw
        // sneakyThrow(...) so the compiler sees the statement end.
        throw (T) thrown;
    }
}
