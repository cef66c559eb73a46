/*
 * Runs the web-mirroring screen and its service under Robolectric against a real HTTP server on a
 * loopback port chosen for each test. setUp writes that port and the loopback flags into the
 * server's preferences. It then subscribes to the state machine's message flow before any test
 * acts, so every later ServiceMessage lands in messages. Tests drive the screen (title clicks, row
 * buttons, consent results) or call start() directly. They poll with AppHost.runUntil and probe
 * the server through HttpURLConnection, with the MJPEG reader on its own executor so the test
 * thread stays free. tearDown stops the reader, the collector and Koin's global context, in that
 * order.
 */
package com.pelvalix.mirroring.casting.tv.sharing.webmirror

import android.app.Activity
import android.content.ClipboardManager
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import com.pelvalix.mirroring.casting.tv.sharing.R
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI.Uz_WebMirroringactivity
import com.pelvalix.mirroring.casting.tv.sharing.databinding.ClipboardBinding
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.server.Uz_AppStateMachineImpl
import com.pelvalix.mirroring.casting.tv.sharing.AppHost
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceController
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceMessage
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import util.format

/**
 * Web mirroring: the screen (title, address rows, copy/open), start and stop through the title
 * (consent, capture, HTTP page and MJPEG stream), the PIN rules and the served interfaces.
 */
@RunWith(RobolectricTestRunner::class)
class WebMirroringTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * Looked up in Koin's global context on every access instead of being held in a field.
     */
    private val stateMachine get() = GlobalContext.get().get<Uz_AppStateMachineImpl>()
    /**
     * A copy-on-write list because the collector appends from an IO thread while the test thread
     * reads it inside runUntil predicates.
     */
    private val messages = CopyOnWriteArrayList<ServiceMessage>()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val reader = Executors.newSingleThreadExecutor()
    private var port = 0

    @Before
    fun setUp() {
        // Binding port 0 lets the system pick a free loopback port; the socket is closed at once
        // and only the number is kept for the server.
        port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // With both loopback flags on, addresses() yields only loopback hosts, so the screen has
        // one row and serving() one URL.
        settings { putInt(Server.KEY_PORT, port).putBoolean(Server.KEY_LOCALHOST, true).putBoolean(Server.KEY_LOCALHOST_ONLY, true) }
        val ready = Job()
        // onSubscription fires once the collector is subscribed to the shared flow; joining ready
        // at the next line means no message emitted after setUp is missed.
        scope.launch { stateMachine.messages.onSubscription { ready.complete() }.collect { messages += it } }
        runBlocking { ready.join() }
    }

    @After
    fun tearDown() {
        reader.shutdownNow()
        scope.cancel()
        stopKoin()
    }

    private fun settings(change: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        // commit() writes synchronously, so the server and screen read the new values in the same
        // test step; mode 0 is MODE_PRIVATE.
        app.getSharedPreferences(Server.PREFS, 0).edit().change().commit()
    }

    /** Starts streaming as the screen would after the user's consent; returns the served URL. */
    private fun start(): String {
        ServiceController.StartStream.send(app)
        // The service answers StartStream with a CaptureRequest; the next line grants it with
        // RESULT_OK and an empty Intent, as the screen would after consent.
        assertTrue(AppHost.runUntil(null, { messages.any { it is ServiceMessage.CaptureRequest } }, 5000))
        ServiceController.CaptureGranted(Activity.RESULT_OK, Intent()).send(app)
        assertTrue(AppHost.runUntil(null, { serving() != null }, 10000))
        return serving()!!
    }

    /**
     * Only the newest Status counts, and it yields null until that status is mirroring with at
     * least one address.
     */
    private fun serving(): String? = messages.filterIsInstance<ServiceMessage.Status>().lastOrNull()
        ?.takeIf { it.isMirroring && it.addresses.isNotEmpty() }
        ?.let { "http://" + format(it.addresses.first().host) + ":" + port }

    private fun open(url: String) = (URL(url).openConnection() as HttpURLConnection).apply {
        // Redirects are not followed, so the PIN tests can read the 302 and its Location header.
        instanceFollowRedirects = false
        connectTimeout = 3000
        readTimeout = 3000
    }

    private fun InputStream.line(): String? {
        val out = StringBuilder()
        while (true) {
            val b = read()
            // Null only at end of stream with nothing read; a last line without a newline is still
            // returned.
            if (b < 0) return if (out.isEmpty()) null else out.toString()
            // Lines end at LF and a trailing CR is dropped, so CRLF part headers come back as
            // plain text.
            if (b == '\n'.code) return out.toString().trimEnd('\r')
            out.append(b.toChar())
        }
    }

    /** Reads [count] JPEG parts of the MJPEG stream, then (if [toEnd]) until the stream ends. */
    private fun readStream(url: String, count: Int, toEnd: Boolean, partsRead: CopyOnWriteArrayList<ByteArray>): Future<Boolean> =
        reader.submit<Boolean> {
            // A longer timeout than open's 3000 ms, as parts arrive only as frames are captured.
            val connection = open("$url/stream.mjpeg").apply { readTimeout = 8000 }
            assertTrue(connection.contentType.startsWith("multipart/x-mixed-replace"))
            val input = connection.inputStream.buffered()
            while (partsRead.size < count) {
                // The stream ending before count parts makes the future false.
                val line = input.line() ?: return@submit false
                // Scans past boundary and other headers to each part's Content-Length; the line
                // read after it is taken as the blank line ending the part headers.
                if (!line.startsWith("Content-Length:")) continue
                val length = line.substringAfter(':').trim().toInt()
                input.line()
                // read may return fewer bytes than asked, so it loops: for "Content-Length: 5120"
                // it reads until n reaches 5120.
                partsRead += ByteArray(length).also { var n = 0; while (n < length) n += input.read(it, n, length - n) }
            }
            // The stream ends with the connection (EOF, or a chunked body cut short).
            if (toEnd) runCatching { while (input.read() >= 0) Unit }
            true
        }

    private fun openScreen(): Uz_WebMirroringactivity =
        Robolectric.buildActivity(Uz_WebMirroringactivity::class.java).setup().get()

    private fun Activity.title() = findViewById<TextView>(R.id.title).text.toString()

    private fun Activity.rows(): List<ClipboardBinding> {
        // The list is the FragmentContainerView's first child, or the view itself otherwise; a
        // missing or non-group view gives no rows.
        val list = findViewById<View>(R.id.streamFragment).let { it as? ViewGroup }
            ?.let { if (it is FragmentContainerView) it.getChildAt(0) as? ViewGroup else it } ?: return emptyList()
        return (0 until list.childCount).map { ClipboardBinding.bind(list.getChildAt(it)) }
    }

    /**
     * The URL expected when only loopback is served, built the same way as serving().
     */
    private val loopbackUrl get() = "http://" + format(InetAddress.getLoopbackAddress()) + ":" + port

    @Test
    fun screenShowsTitleAndOneRowPerAddress() {
        var screen = openScreen()
        assertTrue(AppHost.runUntil(screen, { screen.rows().isNotEmpty() }, 5000))
        assertEquals(app.getString(R.string.StartMirroring), screen.title())
        val row = screen.rows().single().addressText
        assertEquals(loopbackUrl, row.text.toString())
        // The address text must carry an UnderlineSpan, so it is a Spanned.
        assertTrue((row.text as Spanned).getSpans(0, row.text.length, UnderlineSpan::class.java).isNotEmpty())

        // No address to serve on: the placeholder row.
        settings { putBoolean(Server.KEY_LOCALHOST, false) }
        // KEY_LOCALHOST off while KEY_LOCALHOST_ONLY stays on from setUp leaves no address, so a
        // fresh screen shows the placeholder row.
        screen = openScreen()
        assertTrue(AppHost.runUntil(screen, { screen.rows().isNotEmpty() }, 5000))
        assertEquals(app.getString(R.string.stream_fragment_no_address), screen.rows().single().addressText.text.toString())
    }

    @Test
    fun rowCopiesAndOpensTheUrl() {
        val screen = openScreen()
        assertTrue(AppHost.runUntil(screen, { screen.rows().isNotEmpty() }, 5000))
        val row = screen.rows().single()
        row.copyButton.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The copy button puts one clip labelled "Stream URL" holding the loopback URL.
        assertEquals("Stream URL", clip.description.label)
        assertEquals(loopbackUrl, clip.getItemAt(0).text)
        row.button.performClick()
        // The open button starts an ACTION_VIEW activity whose data is the same URL.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(loopbackUrl, opened.dataString)
    }

    @Test
    fun titleStartsStreamingAndStopsIt() {
        val screen = openScreen()
        assertTrue(AppHost.runUntil(screen, { screen.rows().isNotEmpty() }, 5000))
        screen.findViewById<View>(R.id.title).performClick()
        // The service asks the screen for capture consent; AppHost answers it as the user would.
        assertTrue(AppHost.runUntil(screen, { screen.title() == app.getString(R.string.stop_mirroring) }, 10000))
        val url = screen.rows().single().addressText.text.toString()
        val page = open("$url/")
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.reader().readText().contains("stream.mjpeg"))

        val parts = CopyOnWriteArrayList<ByteArray>()
        // Reads two parts and then to the end on the reader thread while runUntil keeps the test
        // thread polling.
        val stream = readStream(url, 2, toEnd = true, parts)
        assertTrue(AppHost.runUntil(screen, { parts.size >= 2 }, 10000))
        // Each part must begin with FF D8, the JPEG start-of-image marker.
        parts.forEach { assertTrue(it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte()) }

        screen.findViewById<View>(R.id.title).performClick()
        // The second title click stops mirroring; the stream future finishing shows the server
        // closed the connection.
        assertTrue(AppHost.runUntil(screen, { stream.isDone }, 10000))
        assertTrue(stream.get())
        assertTrue(AppHost.runUntil(screen, { screen.title() == app.getString(R.string.StartMirroring) }, 5000))
    }

    @Test
    fun deniedConsentKeepsStreamingOffAndAReopenedScreenAsksAgain() {
        val screen = openScreen()
        assertTrue(AppHost.runUntil(null, { screen.rows().isNotEmpty() }, 5000))
        screen.findViewById<View>(R.id.title).performClick()
        assertTrue(AppHost.runUntil(null, { shadowOf(screen).peekNextStartedActivityForResult() != null }, 5000))
        val consent = shadowOf(screen).nextStartedActivityForResult
        // The consent activity is answered with RESULT_CANCELED and no data.
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        // The predicate is never true, so this just runs for 300 ms before the title is checked.
        AppHost.runUntil(null, { false }, 300)
        assertEquals(app.getString(R.string.StartMirroring), screen.title())
        // Nothing listens on the loopback port while mirroring is off, so the connection fails.
        assertTrue(runCatching { open("$loopbackUrl/").responseCode }.isFailure)

        // Asked again and left open: a screen opened with PendingAction (the notification's) asks once more.
        screen.findViewById<View>(R.id.title).performClick()
        assertTrue(AppHost.runUntil(null, { shadowOf(screen).peekNextStartedActivityForResult() != null }, 5000))
        // The first screen is finished with its consent request still open; the reopened one,
        // given PendingAction, must start another.
        screen.finish()
        val intent = Intent(app, Uz_WebMirroringactivity::class.java)
            .putExtra(ServiceController.EXTRA, ServiceController.PendingAction)
        val reopened = Robolectric.buildActivity(Uz_WebMirroringactivity::class.java, intent).setup().get()
        assertTrue(AppHost.runUntil(null, { shadowOf(reopened).peekNextStartedActivityForResult() != null }, 5000))
    }

    @Test
    fun pinGuardsPageAndBlocksAfterWrongPins() {
        settings { putBoolean(Server.KEY_ENABLE_PIN, true).putString(Server.KEY_PIN, "4711") }
        val url = start()
        val noPin = open("$url/")
        // Without a PIN the page redirects to the relative location "pinrequest"; the stream at
        // 231 is redirected too.
        assertEquals(302, noPin.responseCode)
        assertEquals("pinrequest", noPin.getHeaderField("Location"))
        assertTrue(open("$url/pinrequest").inputStream.reader().readText().contains("name=\"pin\""))
        assertEquals(302, open("$url/stream.mjpeg").responseCode)

        val right = open("$url/?pin=4711")
        assertEquals(302, right.responseCode)
        // After the right PIN, a later request without one is served, so acceptance holds for this
        // client.
        assertEquals(200, open("$url/").responseCode)
        // A wrong PIN after the right one still gets the PIN page.
        assertEquals("pinrequest", open("$url/?pin=0000").getHeaderField("Location"))
    }

    @Test
    fun repeatedWrongPinsBlockTheAddress() {
        settings { putBoolean(Server.KEY_ENABLE_PIN, true).putString(Server.KEY_PIN, "4711") }
        val url = start()
        // MAX_PIN_ATTEMPTS − 1 wrong PINs still get the PIN page; if the limit were 5, four do and
        // the fifth gets "blocked".
        repeat(Server.MAX_PIN_ATTEMPTS - 1) {
            assertEquals("pinrequest", open("$url/?pin=0000").getHeaderField("Location"))
        }
        assertEquals("blocked", open("$url/?pin=0000").getHeaderField("Location"))
        // Once blocked, even the right PIN and the stream redirect to "blocked", while the blocked
        // page itself answers 200.
        assertEquals("blocked", open("$url/?pin=4711").getHeaderField("Location"))
        assertEquals("blocked", open("$url/stream.mjpeg").getHeaderField("Location"))
        assertEquals(200, open("$url/blocked").responseCode)
    }

    @Test
    fun interfacesFollowTheSettingsAndNetworkChangeRestartsTheServer() {
        settings { putBoolean(Server.KEY_LOCALHOST, false).putBoolean(Server.KEY_LOCALHOST_ONLY, false) }
        // addresses() reads the flags when called: both off yields no loopback host, both on only
        // loopback hosts.
        assertTrue(runBlocking { stateMachine.addresses() }.none { it.host.isLoopbackAddress })
        settings { putBoolean(Server.KEY_LOCALHOST, true).putBoolean(Server.KEY_LOCALHOST_ONLY, true) }
        assertTrue(runBlocking { stateMachine.addresses() }.all { it.host.isLoopbackAddress })

        val url = start()
        val before = stateMachine.serverRunner.job()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The connectivity broadcast must replace the server job with a new, active one.
        assertTrue(AppHost.runUntil(null, { stateMachine.serverRunner.job().let { it !== before && it.isActive } }, 5000))
        assertNotSame(before, stateMachine.serverRunner.job())
        // Up to 20 tries 100 ms apart until the restarted server answers; the first response code
        // ends the loop.
        val page = (1..20).firstNotNullOfOrNull { runCatching { open("$url/").responseCode }.getOrNull().also { if (it == null) Thread.sleep(100) } }
        assertEquals(200, page)
    }
}
