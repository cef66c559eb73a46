package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Screen capture: the frames of the capture device (granted by [resultCode]/[data]) encoded as
 * JPEG into the frame flow and the last-frame holder.
 */
class ScreenCapture(
    context: Context,
    resultCode: Int,
    data: Intent,
    private val frames: MutableSharedFlow<ByteArray>,
    private val lastJpeg: AtomicReference<ByteArray>,
    private val quality: Int = 80,
) {
    private val device = CaptureDevice(context, resultCode, data)

    fun start() = device.start { bitmap: Bitmap ->
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
        lastJpeg.set(jpeg)
        frames.tryEmit(jpeg)
    }

    fun stop() = device.stop()
}
