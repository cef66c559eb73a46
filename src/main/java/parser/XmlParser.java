/*
 * Pulls the identity and power state of a Roku out of a device-info XML reply into a RokuPayload.
 * The walk looks at start tags only. A device-info tag starts a new payload, the four known child
 * tags fill its fields, and other tags are skipped.
 */
package parser;

import android.util.Xml;

import model.RokuPayload;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Reads a Roku ECP &lt;device-info&gt; document. */
public final class XmlParser {

    public RokuPayload parse(byte[] xml) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser detect it from the document.
            parser.setInput(new ByteArrayInputStream(xml), null);
            RokuPayload payload = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("device-info".equals(tag)) {
                    payload = new RokuPayload();
                } else if (payload != null) {
                    if ("serial-number".equals(tag)) {
                        // nextText moves to the element's end tag, so the loop's next() carries on
                        // after it.
                        payload.serialNumber = parser.nextText().trim();
                    } else if ("power-mode".equals(tag)) {
                        payload.powerMode = parser.nextText().trim();
                    } else if ("friendly-device-name".equals(tag)) {
                        payload.friendlyName = parser.nextText().trim();
                    } else if ("model-name".equals(tag)) {
                        payload.modelName = parser.nextText().trim();
                    }
                }
            }
            if (payload == null) {
                throw new IOException("not a device-info document");
            }
            return payload;
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }
}
