/*
 * Turns ServiceController commands into capture and server state. A granted capture permission
 * starts a ScreenCapture feeding the frames flow and lastJpeg, and ServerRunner serves both over
 * HTTP, launching serve again whenever its job ends. Status messages carry whether a capture
 * exists and the addresses from addresses(). While streaming, a connectivity broadcast restarts
 * the server so it binds to the current addresses; otherwise the broadcast only reposts status.
 * destroy stops streaming, unregisters the receiver and cancels the scope, so nothing launches
 * afterwards.
 */
package app.server

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ForegroundService
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ScreenCapture
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceController
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceMessage
import java.io.ByteArrayOutputStream
import java.net.NetworkInterface
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import server.Server

/**
 * The web-mirroring state machine: takes the [ServiceController] commands the service receives,
 * runs capture and the HTTP server, and posts [ServiceMessage]s to the screens.
 */
class Uz_AppStateMachineImpl(private val context: Context, private val settings: Server) {

    /** Messages for the screens (see ServiceActivity). */
    val messages = MutableSharedFlow<ServiceMessage>(extraBufferCapacity = 16)

    /**
     * SupervisorJob keeps one failed child, such as a status post, from cancelling the server
     * loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Emitters never suspend: with one slot and DROP_OLDEST, a lagging subscriber loses the older
     * buffered frame in favour of the newer one.
     */
    private val frames = MutableSharedFlow<ByteArray>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * A 64×36 dark grey JPEG at quality 80, built once. It is served before the first captured
     * frame and again after stop.
     */
    private val placeholderJpeg = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888)
        .apply { eraseColor(Color.DKGRAY) }
        .let { bitmap -> ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray() }
    private val lastJpeg = AtomicReference(placeholderJpeg)

    /**
     * Assigned from outside; the null-safe calls skip foreground changes while no service is
     * attached.
     */
    var service: ForegroundService? = null
    private var capture: ScreenCapture? = null
    private var waitingForPermission = false
    /**
     * Streaming means a capture exists, so only startStreaming and stopStreaming change it.
     */
    private val isStreaming get() = capture != null

    /** Runs the server and starts it again when its job ends (RestartServerAction cancels it). */
    class ServerRunner(
        private val scope: CoroutineScope,
        private val onFailure: () -> Unit,
        private val serve: suspend () -> Unit,
    ) {
        private var loop: Job? = null
        /**
         * Starts as an already completed Job, so job() before the first start returns a finished
         * job rather than null.
         */
        @Volatile private var current: Job = Job().apply { complete() }

        fun job(): Job = current

        fun start() {
            // Calling start while the loop is alive does nothing.
            if (loop?.isActive == true) return
            loop = scope.launch {
                // Each pass launches serve as a child and joins it. If the child is cancelled, the
                // loop launches a new serve. If serve throws, onFailure runs and the child waits a
                // second before ending, so failures retry about once per second.
                while (isActive) {
                    current = launch {
                        try {
                            serve()
                        } catch (e: Exception) {
                            // Cancellation is rethrown, so stop and restarts are not counted as
                            // failures.
                            if (e is CancellationException) throw e
                            Log.w("WebMirroring", "server failed", e)
                            onFailure()
                            delay(1000)
                        }
                    }
                    current.join()
                }
            }
        }

        fun stop() {
            // Cancelling the loop also cancels its current child, whose finally block in serve
            // stops the engine.
            loop?.cancel()
            loop = null
        }
    }

    val serverRunner = ServerRunner(scope, ::postStatus) { serve() }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Launched on the scope so the restart work runs on the IO dispatcher instead of in
            // onReceive.
            if (isStreaming) scope.launch(block = RestartServerAction(this@Uz_AppStateMachineImpl)) else postStatus()
        }
    }

    init {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // The flag-taking overload marks the receiver not exported; the RECEIVER_NOT_EXPORTED
        // constant exists only from API 33.
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(networkReceiver, filter)
    }

    fun onCommand(command: ServiceController) {
        when (command) {
            ServiceController.RequestStatus -> postStatus()
            // waitingForPermission stays true until a grant or denial arrives, so PendingAction
            // can send the capture request again in the meantime.
            ServiceController.StartStream -> if (!isStreaming) {
                waitingForPermission = true
                messages.tryEmit(ServiceMessage.CaptureRequest)
            }
            ServiceController.PendingAction -> if (waitingForPermission) messages.tryEmit(ServiceMessage.CaptureRequest)
            is ServiceController.CaptureGranted -> {
                waitingForPermission = false
                // Guards against a second grant starting a second capture.
                if (!isStreaming) startStreaming(command.resultCode, command.data)
            }
            ServiceController.CaptureDenied -> {
                waitingForPermission = false
                postStatus()
            }
            ServiceController.StopStream -> stopStreaming()
        }
    }

    private fun startStreaming(resultCode: Int, data: Intent) {
        service?.foreground(true)
        // The capture shares the frames flow and lastJpeg with every server the runner starts.
        capture = ScreenCapture(context, resultCode, data, frames, lastJpeg).also { it.start() }
        // The server posts the status once it listens.
        serverRunner.start()
    }

    private fun stopStreaming() {
        capture?.stop()
        capture = null
        serverRunner.stop()
        // Resets the stored frame so a later stream starts from the placeholder, not the last
        // captured screen.
        lastJpeg.set(placeholderJpeg)
        service?.foreground(false)
        postStatus()
    }

    /** The addresses to serve on, by the interface settings. */
    suspend fun addresses(): List<NetInterface> {
        // Each setting is read once per call with first(), so changes take effect on the next
        // serve or status post.
        val loopback = settings.enableLocalHost.first()
        val localOnly = settings.localHostOnly.first()
        val accept = InterfaceFilter(loopback, settings.useWiFiOnly.first(), InterfaceNamePatterns())
        val lookup = InterfaceAddressLookup(!loopback, true, false)
        return NetworkInterface.getNetworkInterfaces().asSequence()
            .flatMap { it.lookup() }
            .filter { it.accept() }
            .filter { !localOnly || it.host.isLoopbackAddress }
            .toList()
    }

    private fun postStatus() {
        // Read before launching, so the message reflects the state at the moment of the call.
        val streaming = isStreaming
        scope.launch { messages.emit(ServiceMessage.Status(streaming, addresses())) }
    }

    private suspend fun serve() {
        val addresses = addresses()
        val pinRequired = settings.enablePin.first()
        val registry = StreamRegistry(pinRequired, settings.blockAddress.first(), Server.MAX_PIN_ATTEMPTS)
        val http = HttpServer(context.assets, registry, if (pinRequired) settings.pin.first() else null, frames, lastJpeg, placeholderJpeg)
        // With no addresses, no engine starts, yet serve still reports streaming with an empty
        // list and waits to be cancelled.
        val engine = if (addresses.isEmpty()) null else http.start(addresses, settings.port.first())
        messages.emit(ServiceMessage.Status(true, addresses))
        try {
            // Suspends until cancelled. The engine then stops with no grace period and a 500 ms
            // timeout inside the child, so the runner's join waits for it before the next serve
            // binds.
            awaitCancellation()
        } finally {
            engine?.stop(0, 500)
        }
    }

    fun destroy() {
        // Stops capture and the server and reposts status before the receiver and the scope are
        // torn down.
        stopStreaming()
        // A test's next Application may already have dropped the old one's receivers.
        runCatching { context.unregisterReceiver(networkReceiver) }
        scope.cancel()
    }
}
