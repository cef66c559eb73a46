package common;

/** The Roku ECP queries the app makes; each names its path under the device's base URL. */
public enum RequestType {
    query_device_info("query/device-info");

    public final String path;

    RequestType(String path) {
        this.path = path;
    }
}
