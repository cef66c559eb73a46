package deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import model.RokuPayload;

/**
 * The Rokus the app has connected to, by serial number (preferences file "roku_devices"). The
 * one in use is the serial number in the default preference "serial_number".
 */
public final class DeviceStore {
    private static final String FILE = "roku_devices";

    private DeviceStore() {
    }

    public static void save(Context context, RokuPayload payload) {
        SharedPreferences.Editor edit = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
        String serial = payload.serialNumber;
        edit.putString(serial + ".url", payload.ipAddress);
        edit.putString(serial + ".name", payload.friendlyName);
        edit.putString(serial + ".model", payload.modelName);
        edit.commit();
    }

    /** Base URL ("http://ip:8060") of the Roku in use; null when none was stored. */
    public static String getLocalIp(Context context) {
        String serial = PreferenceManager.getDefaultSharedPreferences(context).getString("serial_number", null);
        if (serial == null) {
            return null;
        }
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(serial + ".url", null);
    }
}
