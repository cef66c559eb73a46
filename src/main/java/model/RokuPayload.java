package model;

/** A Roku's device-info: who it is and where it answers. */
public class RokuPayload extends RokuStatus {
    /** The device's base URL once stored ("http://ip:8060"). */
    public String ipAddress;
    public String serialNumber;
    public String friendlyName;
    public String modelName;
}
