package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services

import app.server.NetInterface

/** Messages from the web-mirroring service to the screens. */
sealed class ServiceMessage {
    /** Whether the screen is streamed, and the addresses the page is served on. */
    data class Status(val isMirroring: Boolean, val addresses: List<NetInterface>) : ServiceMessage()

    /** The service needs the user's consent to capture the screen. */
    object CaptureRequest : ServiceMessage()
}
