package remote;

/** The remote's keys, each with its Roku ECP key name (sent as POST /keypress/&lt;key&gt;). */
public enum RemoteCommand {
    POWER_OFF("PowerOff"),
    POWER_ON("PowerOn"),
    HOME("Home"),
    BACK("Back"),
    SELECT("Select"),
    UP("Up"),
    DOWN("Down"),
    LEFT("Left"),
    RIGHT("Right"),
    PLAY("Play"),
    REWIND("Rev"),
    FORWARD("Fwd"),
    INSTANT_REPLAY("InstantReplay"),
    INFO("Info"),
    VOLUME_UP("VolumeUp"),
    VOLUME_DOWN("VolumeDown"),
    VOLUME_MUTE("VolumeMute"),
    BACKSPACE("Backspace"),
    ENTER("Enter");

    public final String key;

    RemoteCommand(String key) {
        this.key = key;
    }

    public String path() {
        return "keypress/" + key;
    }
}
