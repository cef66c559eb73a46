// Stand-in for the phone's screen-capture device: on a phone, MediaProjection (granted by the
// consent result) mirrors the display into a VirtualDisplay whose ImageReader gives Bitmaps. Here
// the app's own front window is drawn into a Bitmap, every FRAME_MS on the main thread.
package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.WindowManagerGlobal

class CaptureDevice(context: Context, resultCode: Int, data: Intent) {
    private val handler = Handler(Looper.getMainLooper())
    private var onFrame: ((Bitmap) -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            val listener = onFrame ?: return
            listener(drawScreen())
            handler.postDelayed(this, FRAME_MS)
        }
    }

    private fun drawScreen(): Bitmap {
        val view = WindowManagerGlobal.getInstance().windowViews.lastOrNull { it.width > 0 && it.height > 0 }
        val bitmap = Bitmap.createBitmap(view?.width ?: 360, view?.height ?: 640, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        view?.draw(Canvas(bitmap))
        return bitmap
    }

    fun start(onFrame: (Bitmap) -> Unit) {
        this.onFrame = onFrame
        handler.post(tick)
    }

    fun stop() {
        onFrame = null
        handler.removeCallbacks(tick)
    }

    private companion object {
        const val FRAME_MS = 100L
    }
}
