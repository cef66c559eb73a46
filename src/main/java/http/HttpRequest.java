/*
 * Sends GET or POST requests to paths under one base URL and returns the reply body. send loops
 * over sendOnce, keeping the last IOException and rethrowing it once every attempt has failed.
 * sendOnce opens one connection, requires status 200 and reads the whole body.
 */
package http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP to one Roku: a base URL ("http://ip:8060") and how many times a request is tried.
 * A reply other than 200 or an address without a host is an IOException.
 */
public final class HttpRequest {
    public final String baseUrl;
    public final int attempts;

    public HttpRequest(String baseUrl, int attempts) {
        this.baseUrl = baseUrl;
        this.attempts = attempts;
    }

    /** GET baseUrl/path; the body of the reply. */
    public byte[] get(String path) throws IOException {
        return send("GET", path);
    }

    /** POST baseUrl/path with an empty body. */
    public void post(String path) throws IOException {
        send("POST", path);
    }

    private byte[] send(String method, String path) throws IOException {
        // The loop runs at least once and each pass either returns or replaces this value, so it
        // is never the one thrown.
        IOException last = new IOException("no attempt made");
        // An attempts value of zero or below still gives one try; with attempts 3 and every call
        // failing, the third exception is thrown.
        for (int i = 0; i < Math.max(1, attempts); i++) {
            try {
                return sendOnce(method, path);
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }

    private byte[] sendOnce(String method, String path) throws IOException {
        URL url = new URL(baseUrl + "/" + path);
        if (url.getHost() == null || url.getHost().isEmpty()) {
            throw new IOException("no host in " + url);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod(method);
            if ("POST".equals(method)) {
                connection.setDoOutput(true);
                // A fixed length of zero sends Content-Length 0; opening and closing the output
                // stream completes the empty request.
                connection.setFixedLengthStreamingMode(0);
                OutputStream out = connection.getOutputStream();
                out.close();
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException(method + " " + url + ": HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[4096];
                // Copies the body in 4096-byte chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            return body.toByteArray();
        } finally {
            // disconnect runs on every path, including a non-200 status.
            connection.disconnect();
        }
    }
}
