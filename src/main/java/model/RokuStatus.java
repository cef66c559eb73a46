package model;

/** The state of a Roku as its device-info reports it. */
public class RokuStatus {
    /** "PowerOn", "DisplayOff", "Ready" ... */
    public String powerMode;
}
