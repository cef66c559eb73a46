package helpers;

/** Holds the Wi-Fi hotspot states, in the order of WifiManager's WIFI_AP_STATE_* values 10..14. */
public final class LiveBus {
    public enum WifiApState {
        WIFI_AP_STATE_DISABLING,
        WIFI_AP_STATE_DISABLED,
        WIFI_AP_STATE_ENABLING,
        WIFI_AP_STATE_ENABLED,
        WIFI_AP_STATE_FAILED
    }

    private LiveBus() {
    }
}
