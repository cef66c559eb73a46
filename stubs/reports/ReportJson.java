// Stand-in for Crashlytics' CrashlyticsReportJsonTransform: the report JSON encoder (built from the
// app.json encoder copies) and the readers that turn JSON back into values (objects become maps).
package reports;

import android.util.JsonReader;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.json.JsonDataEncoderBuilder;
import app.json.JsonValueWriter;

public final class ReportJson {
    private ReportJson() {}

    public interface Parser {
        Object readJson(JsonReader jsonReader);
    }

    public static final DataEncoder encoder = new DataEncoder() {
        private final JsonDataEncoderBuilder config = new JsonDataEncoderBuilder();

        @Override
        public void encode(Object value, Writer writer) throws IOException {
            JsonValueWriter jsonWriter = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNullValues);
            jsonWriter.encodeValue(value);
            jsonWriter.output.flush();
        }

        @Override
        public String encode(Object value) {
            StringWriter writer = new StringWriter();
            try {
                encode(value, writer);
            } catch (IOException e) {
                // a StringWriter does not fail
            }
            return writer.toString();
        }
    };

    public static Object parseElement(JsonReader reader) {
        try {
            switch (reader.peek()) {
                case BEGIN_OBJECT:
                    return parseObject(reader);
                case BEGIN_ARRAY:
                    List<Object> items = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        items.add(parseElement(reader));
                    }
                    reader.endArray();
                    return items;
                case BOOLEAN:
                    return reader.nextBoolean();
                // A number becomes a Long when it parses as one and a Double otherwise ("1.5"
                // gives 1.5), whereas Crashlytics reads each field with the typed reader call its
                // model needs.
                case NUMBER:
                    String number = reader.nextString();
                    try {
                        return Long.parseLong(number);
                    } catch (NumberFormatException e) {
                        return Double.parseDouble(number);
                    }
                case NULL:
                    reader.nextNull();
                    return null;
                default:
                    return reader.nextString();
            }
        } catch (IOException e) {
            // Read errors leave here as an UncheckedIOException, whereas the Crashlytics parse
            // methods declare IOException and throw it unwrapped.
            throw new UncheckedIOException(e);
        }
    }

    public static Map<String, Object> parseObject(JsonReader reader) {
        try {
            Map<String, Object> fields = new LinkedHashMap<>();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                fields.put(name, parseElement(reader));
            }
            reader.endObject();
            return fields;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
