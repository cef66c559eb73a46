/*
 * Streams JPEG frames over HTTP to one client per call, keyed by an id built from the client's
 * address and host. The invoke operator checks the registry and either answers 206 or responds
 * with a streaming body. That body subscribes to the shared frame flow, opens the session, writes
 * the cached last JPEG, then writes the newest frame each time one arrives. A conflated buffer
 * lets a slow client skip frames, which marks the session as lagging.
 */
package app.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.server.application.ApplicationCall
import io.ktor.server.plugins.origin
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteWriteChannel
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Streams an MJPEG response. On connect, immediately sends the most recent
 * available frame, then every new frame from the frame flow.
 */
class MjpegStreamer(
    private val registry: StreamRegistry,
    private val contentType: ContentType,
    private val frames: MutableSharedFlow<ByteArray>,
    private val frame: ByteArray,
    private val lastJpeg: AtomicReference<ByteArray>,
    private val header: ByteArray,
    private val separator: ByteArray,
    private val trailer: ByteArray,
) {
    suspend operator fun invoke(ctx: PipelineContext<Unit, ApplicationCall>) {
        val call = ctx.context
        val origin = call.request.origin
        val remoteAddress = InetSocketAddress(origin.remoteHost, origin.remotePort)
        val host = origin.remoteHost
        // This one key is passed to the body, so the check, open, record and close steps all use
        // the same registry entry.
        val streamId = StreamRegistry.keyOf(remoteAddress, host)

        // A client that is not active gets an empty 206 response, so no session is opened and no
        // frames are sent.
        if (!registry.isActive(streamId, remoteAddress, host)) {
            call.respond(HttpStatusCode.PartialContent)
            return
        }

        val content = MjpegBody(
            frames = frames,
            registry = registry,
            streamId = streamId,
            remoteAddress = remoteAddress,
            host = host,
            frame = frame,
            lastJpeg = lastJpeg,
            header = header,
            separator = separator,
            trailer = trailer,
            contentType = contentType,
        )
        call.respond(content)
    }

    private class MjpegBody(
        private val frames: MutableSharedFlow<ByteArray>,
        private val registry: StreamRegistry,
        private val streamId: Long,
        private val remoteAddress: InetSocketAddress,
        private val host: String,
        private val frame: ByteArray,
        private val lastJpeg: AtomicReference<ByteArray>,
        private val header: ByteArray,
        private val separator: ByteArray,
        private val trailer: ByteArray,
        override val contentType: ContentType,
    ) : OutgoingContent.WriteChannelContent() {

        override val status: HttpStatusCode = HttpStatusCode.OK

        override suspend fun writeTo(channel: ByteWriteChannel) {
            // This counter is bumped before the conflated buffer, so gaps between the indexes that
            // get through show how many frames were dropped.
            val lastFrame = AtomicLong(0)
            // This advances once per frame that is written, and is reset to the current index
            // whenever lag is reported.
            val lastWait = AtomicLong(0)

            frames
                .onStart {
                    // Register the stream and send the cached frame right away
                    registry.open(streamId, remoteAddress, host)
                    channel.writeFully(frame, 0, frame.size)
                    // Writes the current lastJpeg at once, so a new client gets an image before
                    // the next frame is emitted.
                    val bytes = JpegWriter.write(header, separator, frame, channel, lastJpeg.get())
                    registry.record(bytes, streamId)
                }
                .onCompletion {
                    // A shared flow never completes on its own, so this runs only when collection
                    // is cancelled or fails. If the session is missing, nothing happens.
                    registry.streams[streamId]?.let { session ->
                        synchronized(session) {
                            session.closed = true
                            // A session that is already inactive gets 5000 ms of grace, so one
                            // closed at t=10000 expires at t=15000.
                            if (!session.active) session.expiresAt = System.currentTimeMillis() + 5000
                        }
                    }
                }
                .map { lastFrame.incrementAndGet() to it }
                .buffer(Channel.CONFLATED)
                .onEach { (index, jpeg) ->
                    // The conflated buffer dropped frames; mark the session as lagging
                    if (index - lastWait.incrementAndGet() >= 5L) {
                        // Example: index 1 is written (lastWait 1) and frames 2 to 6 are conflated
                        // away. Index 7 then meets lastWait 2, a gap of 5, so the session is
                        // flagged and lastWait jumps to 7.
                        lastWait.set(index)
                        registry.streams[streamId]?.let { synchronized(it) { it.lagging = true } }
                    }

                    // This is checked for every frame, so a stream made inactive mid-connection
                    // stays open but receives trailer instead of live frames.
                    val alive = registry.isActive(streamId, remoteAddress, host)
                    // An inactive stream gets the fixed frame instead of the live one
                    val payload = if (!alive) trailer else jpeg
                    val bytes = JpegWriter.write(header, separator, frame, channel, payload)
                    registry.record(bytes, streamId)
                }
                .catch { }
                .collect()
        }
    }
}
