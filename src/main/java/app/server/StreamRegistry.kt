package app.server

import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * The stream clients: one [Session] per connection, and per client host its PIN state (authorised,
 * wrong attempts, blocked).
 */
class StreamRegistry(
    private val pinRequired: Boolean,
    private val blockAfterWrongPins: Boolean,
    private val maxAttempts: Int,
) {
    class Session(val address: InetSocketAddress, val host: String) {
        var closed = false
        /** False once the client may no longer receive the stream. */
        var active = true
        var expiresAt = 0L
        var lagging = false
        var bytes = 0L
    }

    val streams: MutableMap<Long, Session> = ConcurrentHashMap()
    private val authorized: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val blocked: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val wrongPins = ConcurrentHashMap<String, Int>()

    fun isBlocked(host: String) = host in blocked

    fun isAuthorized(host: String) = !pinRequired || host in authorized

    fun authorize(host: String) {
        wrongPins.remove(host)
        authorized.add(host)
    }

    /** Counts a wrong PIN from [host]; returns true when the host is blocked now. */
    fun wrongPin(host: String): Boolean {
        val attempts = wrongPins.merge(host, 1, Int::plus)!!
        if (blockAfterWrongPins && attempts >= maxAttempts) {
            blocked.add(host)
            streams.values.filter { it.host == host }.forEach { synchronized(it) { it.active = false } }
        }
        return isBlocked(host)
    }

    fun isActive(id: Long, address: InetSocketAddress, host: String): Boolean =
        !isBlocked(host) && isAuthorized(host) && streams[id]?.let { synchronized(it) { it.active } } != false

    fun open(id: Long, address: InetSocketAddress, host: String) {
        val now = System.currentTimeMillis()
        streams.entries.removeIf { (_, s) -> synchronized(s) { s.closed && s.expiresAt in 1..now } }
        streams[id] = Session(address, host)
    }

    fun record(bytes: Int, id: Long) {
        streams[id]?.let { synchronized(it) { it.bytes += bytes } }
    }

    companion object {
        /** One key per connection: the client host and its port. */
        fun keyOf(address: InetSocketAddress, host: String): Long =
            (host.hashCode().toLong() shl 16) or (address.port.toLong() and 0xFFFF)
    }
}
