package items;

/** One row of a static device list: a name. */
public class DeviceItem2 {
    public final String name;

    public DeviceItem2(String name) {
        this.name = name;
    }
}
