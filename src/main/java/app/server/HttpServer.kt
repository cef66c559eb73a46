/*
 * Serves the mirroring web page and an MJPEG stream on Ktor's CIO engine, with one connector per
 * given address, all on the same port. Requests for the page and the stream go through allowed(),
 * which answers 403 or 401 for hosts the StreamRegistry has blocked or not authorised; the
 * StatusPages plugin handles those two statuses. A pin query parameter on "/" either authorises
 * the client's host or counts a wrong attempt. start returns the running engine without blocking,
 * and the caller must stop it.
 */
package app.server

import android.content.res.AssetManager
import app.statuspages.StatusPages
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.EngineConnectorBuilder
import io.ktor.server.engine.applicationEngineEnvironment
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.origin
import io.ktor.server.response.respond
import io.ktor.server.response.respondRedirect
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The web-mirroring HTTP server: the page, the PIN and blocked pages and the MJPEG stream, on one
 * connector per address.
 */
class HttpServer(
    private val assets: AssetManager,
    private val registry: StreamRegistry,
    private val pin: String?,
    private val frames: MutableSharedFlow<ByteArray>,
    private val lastJpeg: AtomicReference<ByteArray>,
    private val placeholderJpeg: ByteArray,
) {
    /**
     * The same string appears in the Content-Type parameter and in each part's "--" delimiter, so
     * both must stay identical.
     */
    private val boundary = "mjpeg-frame-boundary"

    /**
     * Reads the asset under webmirror/ on every request and decodes it as UTF-8; a missing asset
     * throws.
     */
    private fun page(name: String) = assets.open("webmirror/$name").use { it.readBytes().decodeToString() }

    /** Answers 403 for a blocked client and 401 for one that has not given the PIN; true if it may go on. */
    private suspend fun ApplicationCall.allowed(): Boolean {
        // Clients are told apart by remote host only, so every connection from one address shares
        // its PIN and block state.
        val host = request.origin.remoteHost
        when {
            registry.isBlocked(host) -> respond(HttpStatusCode.Forbidden)
            !registry.isAuthorized(host) -> respond(HttpStatusCode.Unauthorized)
            else -> return true
        }
        // Reached only after a 403 or 401 has been sent, so the caller must not respond again.
        return false
    }

    fun start(addresses: List<NetInterface>, port: Int): ApplicationEngine {
        // Built once per start and invoked for each stream request; every part begins with "--"
        // plus the boundary and CRLF.
        val streamer = MjpegStreamer(
            registry = registry,
            contentType = ContentType.parse("multipart/x-mixed-replace; boundary=$boundary"),
            frames = frames,
            frame = "--$boundary\r\n".toByteArray(),
            lastJpeg = lastJpeg,
            header = "Content-Type: image/jpeg\r\nContent-Length: ".toByteArray(),
            separator = "\r\n\r\n".toByteArray(),
            trailer = placeholderJpeg,
        )
        val environment = applicationEngineEnvironment {
            addresses.forEach { address ->
                connectors.add(EngineConnectorBuilder().apply {
                    // Two addresses with port 8080, for example, give two connectors, both on
                    // 8080.
                    host = address.host.hostAddress!!
                    this.port = port
                })
            }
            module {
                install(StatusPages) {
                    status(HttpStatusCode.Unauthorized, handler = ::PinRequestContinuation)
                    status(HttpStatusCode.Forbidden, handler = ::BlockedStatusContinuation)
                }
                routing {
                    get("/") {
                        val host = call.request.origin.remoteHost
                        val given = call.request.queryParameters["pin"]
                        // The PIN branch runs only when the server has a PIN, the query carries
                        // one and the host is not blocked; a blocked host falls through to
                        // allowed() and gets 403 even with the right PIN.
                        if (given != null && pin != null && !registry.isBlocked(host)) {
                            if (given == pin) {
                                registry.authorize(host)
                                // A temporary redirect to "/" without the query, so the reload
                                // passes allowed() as an authorised host.
                                call.respondRedirect("/", false)
                            } else {
                                // With a limit of 3 and blocking on, the first two wrong PINs
                                // answer 401 and the third answers 403.
                                call.respond(if (registry.wrongPin(host)) HttpStatusCode.Forbidden else HttpStatusCode.Unauthorized)
                            }
                            return@get
                        }
                        if (call.allowed()) call.respondText(page("index.html"), ContentType.Text.Html)
                    }
                    get("/pinrequest") {
                        // Both pages are served without allowed(), so unauthorised and blocked
                        // clients can still load them.
                        call.respondText(page("pinrequest.html"), ContentType.Text.Html)
                    }
                    get("/blocked") {
                        call.respondText(page("blocked.html"), ContentType.Text.Html)
                    }
                    get("/stream.mjpeg") {
                        if (call.allowed()) streamer(this)
                    }
                }
            }
        }
        // wait = false returns at once; the caller keeps the engine to stop it.
        return embeddedServer(CIO, environment).start(wait = false)
    }
}
