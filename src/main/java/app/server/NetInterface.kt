package app.server

import java.net.InetAddress

/** An address the server can listen on, with the name of its network interface. */
data class NetInterface(val name: String, val host: InetAddress)
