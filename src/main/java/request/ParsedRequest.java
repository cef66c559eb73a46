package request;

import common.RequestType;
import http.HttpRequest;
import parser.XmlParser;
import remote.RemoteCommand;

import java.io.IOException;
import java.net.URLEncoder;

/** An ECP request to one Roku together with the parser of its replies. */
public final class ParsedRequest {
    public final HttpRequest request;
    public final XmlParser parser;

    public ParsedRequest(HttpRequest request, XmlParser parser) {
        this.request = request;
        this.parser = parser;
    }

    /** Runs a query and returns its parsed reply. */
    public Object query(RequestType type) throws IOException {
        return parser.parse(request.get(type.path));
    }

    /** Presses a key on the device. */
    public Object press(RemoteCommand command) throws IOException {
        request.post(command.path());
        return command;
    }

    /** Types one character on the device (the ECP key "Lit_" + the character, URL-encoded). */
    public Object type(int codePoint) throws IOException {
        String literal = new String(Character.toChars(codePoint));
        request.post("keypress/Lit_" + URLEncoder.encode(literal, "UTF-8").replace("+", "%20"));
        return literal;
    }
}
