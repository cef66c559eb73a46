package util

import java.net.Inet6Address
import java.net.InetAddress

/** The address as a URL host: IPv6 in brackets, without a zone. */
fun format(address: InetAddress): String =
    if (address is Inet6Address) "[" + address.hostAddress!!.substringBefore('%') + "]" else address.hostAddress!!
