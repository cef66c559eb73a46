package server

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Web-mirroring settings, read from the "web_mirroring" preferences. Each flow emits the value
 * stored when it is collected.
 */
class Server(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun <T> setting(read: () -> T): Flow<T> = flow { emit(read()) }

    val port: Flow<Int> = setting { prefs.getInt(KEY_PORT, 8080) }
    val enablePin: Flow<Boolean> = setting { prefs.getBoolean(KEY_ENABLE_PIN, false) }
    val pin: Flow<String> = setting { prefs.all[KEY_PIN]?.toString() ?: "0000" }
    /** Blocks an address after [MAX_PIN_ATTEMPTS] wrong PINs. */
    val blockAddress: Flow<Boolean> = setting { prefs.getBoolean(KEY_BLOCK_ADDRESS, true) }
    /** Serves only on Wi-Fi / hotspot interfaces (by name). */
    val useWiFiOnly: Flow<Boolean> = setting { prefs.getBoolean(KEY_WIFI_ONLY, true) }
    /** Also serves on loopback addresses. */
    val enableLocalHost: Flow<Boolean> = setting { prefs.getBoolean(KEY_LOCALHOST, false) }
    /** Serves on loopback addresses only. */
    val localHostOnly: Flow<Boolean> = setting { prefs.getBoolean(KEY_LOCALHOST_ONLY, false) }

    companion object {
        const val PREFS = "web_mirroring"
        const val KEY_PORT = "port"
        const val KEY_ENABLE_PIN = "enable_pin"
        const val KEY_PIN = "pin"
        const val KEY_BLOCK_ADDRESS = "block_address"
        const val KEY_WIFI_ONLY = "use_wifi_only"
        const val KEY_LOCALHOST = "enable_localhost"
        const val KEY_LOCALHOST_ONLY = "localhost_only"
        const val MAX_PIN_ATTEMPTS = 5
    }
}
