/*
 * Returns a lookup, run on a network interface, that yields one NetInterface per IPv4 address,
 * each carrying the interface name.
 */
package app.server

import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Each true flag drops its kind of address, so with all flags false every IPv4 address is kept;
 * the class filter runs before the cast, so the cast cannot fail.
 */
fun InterfaceAddressLookup(skipLoopback: Boolean, skipVirtual: Boolean, skipSiteLocal: Boolean): NetworkInterface.() -> Sequence<NetInterface> = {
    inetAddresses.asSequence()
        .filterNotNull()
        .filter { it.javaClass == Inet4Address::class.java }
        .filter { !skipLoopback || !it.isLoopbackAddress }
        .filter { !skipVirtual || !it.isLinkLocalAddress }
        .filter { !skipSiteLocal || !it.isSiteLocalAddress }
        .map { it as Inet4Address }
        .map { NetInterface(name, it) }
}
