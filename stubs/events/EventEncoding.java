// Stand-in for the encoder of transport events: the value as UTF-8 JSON, written by the report encoder.
package events;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import encoding.StreamEncoder;

public final class EventEncoding {
    private EventEncoding() {}

    public static final StreamEncoder encoder = (value, output) -> {
        Writer writer = new OutputStreamWriter(output, StandardCharsets.UTF_8);
        reports.ReportJson.encoder.encode(value, writer);
        writer.flush();
    };
}
