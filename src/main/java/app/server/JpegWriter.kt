package app.server

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully

/** Writes one part of the multipart MJPEG stream. */
object JpegWriter {
    private val CRLF = "\r\n".toByteArray()

    /**
     * Writes [header] + the JPEG's length + [separator] + [jpeg] + CRLF + [boundary], flushes, and
     * returns the number of bytes written (0 once the channel is closed).
     */
    suspend fun write(header: ByteArray, separator: ByteArray, boundary: ByteArray, channel: ByteWriteChannel, jpeg: ByteArray): Int {
        if (channel.isClosedForWrite) return 0
        val length = jpeg.size.toString().toByteArray()
        channel.writeFully(header)
        channel.writeFully(length)
        channel.writeFully(separator)
        channel.writeFully(jpeg)
        channel.writeFully(CRLF)
        channel.writeFully(boundary)
        channel.flush()
        return header.size + length.size + separator.size + jpeg.size + CRLF.size + boundary.size
    }
}
