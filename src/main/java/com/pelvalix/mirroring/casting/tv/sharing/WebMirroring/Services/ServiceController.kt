package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/** Commands to the web-mirroring service, sent in the service intent's "EXTRA_PARCELABLE". */
sealed class ServiceController(private val tag: Int) : Parcelable {
    object StartStream : ServiceController(0)
    object StopStream : ServiceController(1)
    object RequestStatus : ServiceController(2)
    /** Sent by a screen that was opened to finish something the service waits for (capture permission). */
    object PendingAction : ServiceController(3)
    object CaptureDenied : ServiceController(4)
    class CaptureGranted(val resultCode: Int, val data: Intent) : ServiceController(5)

    fun send(context: Context) {
        context.startService(Intent(context, ForegroundService::class.java).putExtra(EXTRA, this))
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tag)
        if (this is CaptureGranted) {
            dest.writeInt(resultCode)
            dest.writeParcelable(data, flags)
        }
    }

    companion object {
        const val EXTRA = "EXTRA_PARCELABLE"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceController> {
            override fun createFromParcel(source: Parcel): ServiceController = when (source.readInt()) {
                0 -> StartStream
                1 -> StopStream
                2 -> RequestStatus
                3 -> PendingAction
                4 -> CaptureDenied
                else -> CaptureGranted(source.readInt(), source.readParcelable(Intent::class.java.classLoader)!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<ServiceController>(size)
        }
    }
}
