package app.server

import android.content.res.Resources

/**
 * Names of Wi-Fi and hotspot interfaces: the usual ones, and those the system lists for Wi-Fi
 * tethering.
 */
class InterfaceNamePatterns(
    val primaryPatterns: List<Regex> = listOf(Regex("wlan\\d+"), Regex("swlan\\d+"), Regex("ap\\d+"), Regex("softap\\d+")),
    val secondaryPatterns: List<Regex> = tetherPatterns(),
) {
    companion object {
        private fun tetherPatterns(): List<Regex> {
            val system = Resources.getSystem()
            val id = system.getIdentifier("config_tether_wifi_regexs", "array", "android")
            if (id == 0) return emptyList()
            return runCatching { system.getStringArray(id).map { Regex(it) } }.getOrDefault(emptyList())
        }
    }
}
