/*
 * Robolectric end-to-end tests of the Android TV remote against a local AndroidTvStandIn started
 * fresh before each test and closed after it. Discovery finds that TV through the mDNS address set
 * as a system property, and a tapped row starts PairingActivity with the row's address. Pairing
 * reads the code the TV reports, types it in, and waits for the remote screen to start. The tests
 * then replay that start intent to build RemoteInputActivity and check the key codes the TV
 * receives. The until helper drives the main looper while background network threads work. The
 * starts helper hands the captured intent over through the static started array.
 */
package com.pelvalix.mirroring.casting.tv.sharing.androidtv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.DiscoverAndroidTvActivity;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.PairingActivity;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.math.BigInteger;
import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import devices.androidtv.AndroidTvStandIn;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Discovery, pairing with the code the TV shows, and the remote's keys, against the Android TV stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AndroidTvFlowTest {
    private AndroidTvStandIn tv;

    @Before
    public void startTv() throws Exception {
        // Both discovery properties are set before any activity is built, so discovery started
        // during setup reads them. stopTv clears them so they do not carry over into later tests.
        tv = StandInTv.start();
        System.setProperty("discovery.mdns.address", "127.0.0.1:" + tv.mdnsPort());
        System.setProperty("discovery.ssdp.address", "127.0.0.1:9");
    }

    @After
    public void stopTv() {
        tv.close();
        System.clearProperty("discovery.mdns.address");
        System.clearProperty("discovery.ssdp.address");
    }

    /** Runs the main looper (its clock moving 100 ms a step) until done, at most about 15 s. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // The condition is checked once before any sleeping, so a state that is already reached
        // costs nothing. Each step sleeps 50 ms of real time, letting the socket threads run, then
        // advances the looper clock 100 ms. Over 300 steps that is about 15 s of real time and 30
        // s of looper time.
        boolean reached = done.getAsBoolean();
        for (int i = 0; i < 300 && !reached; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            reached = done.getAsBoolean();
        }
        assertTrue(reached);
    }

    /**
     * Holds the intent captured by starts, because a lambda passed to until cannot assign a local
     * variable. It is static, so it keeps the last value across tests, and each test reads it only
     * right after its own until succeeds.
     */
    private static Intent[] started = new Intent[1];

    private static boolean starts(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue. A start of some other
        // screen is therefore dropped here, and later polls look further down the queue.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
            started[0] = next;
            return true;
        }
        return false;
    }

    @Test
    public void discoveryListsTheTvAndARowOpensPairingWithItsAddress() throws Exception {
        DiscoverAndroidTvActivity activity = Robolectric.buildActivity(DiscoverAndroidTvActivity.class).setup().get();
        // Waits until discovery has added at least one device, then forces a layout so that row 0
        // has a view to read and click.
        until(() -> !activity.devices.isEmpty());
        RecyclerView list = activity.findViewById(R.id.androiddeviceRv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(tv.friendlyName, ((TextView) row.findViewById(R.id.list_item_hub)).getText().toString());
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PairingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("127.0.0.1", next.getStringExtra("ipAddress"));
    }

    @Test
    public void theTappedRowsTvIsTheOnePaired() throws Exception {
        DiscoverAndroidTvActivity activity = Robolectric.buildActivity(DiscoverAndroidTvActivity.class).create().get();
        activity.devices.add(new ConnectableDevice("a", "10.0.0.5", "Living room", "m", "Chromecast m"));
        activity.devices.add(new ConnectableDevice("b", "10.0.0.6", "Bedroom", "m", "Chromecast m"));
        activity.adapter.notifyDataSetChanged();
        RecyclerView list = activity.findViewById(R.id.androiddeviceRv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals("10.0.0.5", shadowOf(activity).getNextStartedActivity().getStringExtra("ipAddress"));
    }

    private PairingActivity pairingScreen() throws Exception {
        Intent intent = new Intent().putExtra("ipAddress", "127.0.0.1");
        return Robolectric.buildActivity(PairingActivity.class, intent).setup().get();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Clicks the button and expects the TV to receive the pair {code, 3} within 5 s. Codes 19–23
     * are Android's D-pad up, down, left, right and centre key codes.
     */
    private void key(RemoteInputActivity remote, int button, int code) throws Exception {
        remote.findViewById(button).performClick();
        assertArrayEquals(new int[]{code, 3}, tv.awaitKey(5000));
    }

    @Test
    public void theCodeShownOpensTheRemoteAndItsKeysReachTheTv() throws Exception {
        PairingActivity pairing = pairingScreen();
        // awaitCode returns null if the TV shows no code within 10 s, which the next assert turns
        // into a failure.
        String code = tv.awaitCode(10000);
        assertNotNull("the TV shows a code", code);
        ((EditText) pairing.findViewById(R.id.pairing_pin)).setText(code);
        pairing.findViewById(R.id.pairing_ok).performClick();
        assertEquals(Boolean.TRUE, tv.awaitSecret(5000));
        until(() -> starts(pairing, RemoteInputActivity.class));

        RemoteInputActivity remote = Robolectric.buildActivity(RemoteInputActivity.class, started[0]).setup().get();
        // Keys are pressed only once the remote session's output stream exists, meaning its
        // connection is open. A click before that point would have no stream to write to.
        until(() -> remote.messageSender.remoteSession.outputStream != null);
        key(remote, R.id.btnUp, 19);
        key(remote, R.id.btnDown, 20);
        key(remote, R.id.btnLeft, 21);
        key(remote, R.id.btnRight, 22);
        key(remote, R.id.btnOk, 23);

        View trackpad = remote.findViewById(R.id.trackpad);
        // The finger moves 60 px upward (y from 100 to 40), which arrives as the same {19, 3} that
        // the Up button sends.
        touch(trackpad, MotionEvent.ACTION_DOWN, 100, 100);
        touch(trackpad, MotionEvent.ACTION_MOVE, 100, 40);
        touch(trackpad, MotionEvent.ACTION_UP, 100, 40);
        assertArrayEquals("a swipe up", new int[]{19, 3}, tv.awaitKey(5000));
        // A swipe the system cancels stops repeating its key.
        touch(trackpad, MotionEvent.ACTION_DOWN, 100, 100);
        touch(trackpad, MotionEvent.ACTION_MOVE, 100, 40);
        touch(trackpad, MotionEvent.ACTION_CANCEL, 100, 40);
        assertArrayEquals("a cancelled swipe", new int[]{19, 3}, tv.awaitKey(5000));
        // Advances the looper clock 2 s so that any repeat the cancelled swipe had scheduled on
        // the main looper would run. A second of waiting on the TV must then bring no key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("no repeat after the cancel", tv.awaitKey(1000));
        touch(trackpad, MotionEvent.ACTION_DOWN, 100, 100);
        // DOWN and UP at the same point with no move count as a tap, which sends OK (23).
        touch(trackpad, MotionEvent.ACTION_UP, 100, 100);
        assertArrayEquals("a tap", new int[]{23, 3}, tv.awaitKey(5000));
        // A touch held past the long-press timeout sends OK as a long press (start, then end).
        touch(trackpad, MotionEvent.ACTION_DOWN, 100, 100);
        // The long-press timeout is measured on the real clock, so this is a real sleep rather
        // than a looper advance. The 1 px move that follows is the only movement before the finger
        // lifts.
        Thread.sleep(ViewConfiguration.getLongPressTimeout() + 100);
        touch(trackpad, MotionEvent.ACTION_MOVE, 101, 100);
        touch(trackpad, MotionEvent.ACTION_UP, 101, 100);
        assertArrayEquals(new int[]{23, 1}, tv.awaitKey(5000));
        assertArrayEquals(new int[]{23, 2}, tv.awaitKey(5000));
        // The paired TV's address is kept, so the next connection skips pairing.
        until(() -> "127.0.0.1".equals(prefs.Settings.preferences.getString("setSavedIp", "")));

        // Leaving: back asks for a rating first; its exit button closes the remote.
        remote.onBackPressed();
        // The rating dialog is the latest one shown. Tapping imgGreat sets selectedRating to 5,
        // and the exit button both finishes the remote and dismisses the dialog.
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.imgGreat).performClick();
        assertEquals(5, remote.selectedRating);
        rating.findViewById(R.id.btnRateExit).performClick();
        assertTrue(remote.isFinishing());
        assertTrue(!rating.isShowing());
    }

    @Test
    public void cancelClosesThePairingConnection() throws Exception {
        PairingActivity pairing = pairingScreen();
        assertNotNull(tv.awaitCode(10000));
        // The static socket is read before cancel so the test keeps a reference to it. The close
        // may happen on another thread, so the test polls for up to 100 × 20 ms, about 2 s.
        SSLSocket socket = PairingActivity.sslSocket;
        pairing.findViewById(R.id.pairing_cancel).performClick();
        assertTrue(pairing.isFinishing());
        for (int i = 0; i < 100 && !socket.isClosed(); i++) {
            Thread.sleep(20);
        }
        assertTrue(socket.isClosed());
    }

    @Test
    public void aWrongOrShortCodeDoesNotOpenTheRemote() throws Exception {
        PairingActivity pairing = pairingScreen();
        String code = tv.awaitCode(10000);
        assertNotNull(code);
        EditText pin = pairing.findViewById(R.id.pairing_pin);
        // The first five characters of the code are typed. A full code is six characters, so
        // nothing may be sent, and awaitSecret gives null after 1 s.
        pin.setText(code.substring(0, 5));
        pairing.findViewById(R.id.pairing_ok).performClick();
        assertNull("a short code sends nothing", tv.awaitSecret(1000));

        // Only the last character is changed, and always to a different one. For example, "123450"
        // becomes "123451" and "123457" becomes "123450". The TV then reports a failed secret
        // (FALSE).
        pin.setText(code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        pairing.findViewById(R.id.pairing_ok).performClick();
        assertEquals(Boolean.FALSE, tv.awaitSecret(5000));
        // For about 2 s of real time and 4 s of looper time, every started intent is checked, and
        // none may be RemoteInputActivity. The TV must also end with no paired clients.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(pairing).getNextStartedActivity();
            assertTrue(next == null || !next.getComponent().getClassName().equals(RemoteInputActivity.class.getName()));
        }
        assertEquals(0, tv.pairedClients());
    }

    @Test
    public void theRemoteTalksOnlyToTheTvWhoseCertificateWasPaired() throws Exception {
        PairingActivity pairing = pairingScreen();
        ((EditText) pairing.findViewById(R.id.pairing_pin)).setText(tv.awaitCode(10000));
        pairing.findViewById(R.id.pairing_ok).performClick();
        assertEquals(Boolean.TRUE, tv.awaitSecret(5000));
        until(() -> starts(pairing, RemoteInputActivity.class));
        Intent remoteIntent = started[0];
        // The paired TV: the remote opened again goes straight to its session and its keys arrive.
        RemoteInputActivity remote = Robolectric.buildActivity(RemoteInputActivity.class, remoteIntent).setup().get();
        until(() -> remote.messageSender.remoteSession.outputStream != null);
        key(remote, R.id.btnUp, 19);

        // Another host at the TV's address, with its own self-signed certificate and asking for no client's.
        tv.close();
        // Builds a self-signed RSA certificate valid from one day before now to one day after,
        // with the current time as its serial number. Its key goes into an in-memory PKCS12 store
        // under the password "x".
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        X500Name name = new X500Name("CN=Other host");
        long now = System.currentTimeMillis();
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.valueOf(now), new Date(now - 86_400_000L), new Date(now + 86_400_000L), name, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("other", pair.getPrivate(), "x".toCharArray(), new Certificate[]{certificate});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "x".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // With null trust managers the context uses the platform default ones. The server never
        // asks for a client certificate, so the remote's own key plays no part in this handshake.
        context.init(kmf.getKeyManagers(), null, new SecureRandom());
        BlockingQueue<Boolean> handshakes = new LinkedBlockingQueue<>();
        BlockingQueue<Integer> received = new LinkedBlockingQueue<>();
        try (SSLServerSocket other = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(
                AndroidTvStandIn.REMOTE_PORT, 4, InetAddress.getByAddress(new byte[]{127, 0, 0, 1}))) {
            // Only TLSv1.2 is enabled on this server's sockets.
            other.setEnabledProtocols(new String[]{"TLSv1.2"});
            // Records whether the handshake finished, then counts every chunk read until the
            // stream ends. Any key the remote managed to send would show up in received. The
            // thread is a daemon so that a blocked accept or read cannot keep the JVM running.
            Thread server = new Thread(() -> {
                try (SSLSocket s = (SSLSocket) other.accept()) {
                    try {
                        s.startHandshake();
                        handshakes.add(true);
                    } catch (Exception refused) {
                        handshakes.add(false);
                        return;
                    }
                    for (int n; (n = s.getInputStream().read(new byte[256])) > 0; ) {
                        received.add(n);
                    }
                } catch (Exception ended) {
                    // closed
                }
            });
            server.setDaemon(true);
            server.start();
            RemoteInputActivity toOther = Robolectric.buildActivity(RemoteInputActivity.class, remoteIntent).setup().get();
            // FALSE means the server's handshake threw an exception, which happens when the remote
            // refuses a certificate other than the one it paired with. After that, Up sends no
            // bytes and the session's output stream stays null.
            assertEquals("the session is refused", Boolean.FALSE, handshakes.poll(10, TimeUnit.SECONDS));
            toOther.findViewById(R.id.btnUp).performClick();
            assertNull("no key reaches the other host", received.poll(1000, TimeUnit.MILLISECONDS));
            assertNull(toOther.messageSender.remoteSession.outputStream);
        }

        // A TV paired before its certificate was kept (address saved, no certificate) shows its code again, then works.
        tv = StandInTv.start();
        // The saved-certificate key is "setSavedCert" followed by the address. Removing only that
        // key, and keeping the saved address, makes the next pairing screen ask for the code
        // again. Pairing with that code then restores a working remote.
        prefs.Settings.preferences.edit().remove("setSavedCert127.0.0.1").commit();
        PairingActivity again = pairingScreen();
        String code = tv.awaitCode(10000);
        assertNotNull("pairing again", code);
        ((EditText) again.findViewById(R.id.pairing_pin)).setText(code);
        again.findViewById(R.id.pairing_ok).performClick();
        assertEquals(Boolean.TRUE, tv.awaitSecret(5000));
        until(() -> starts(again, RemoteInputActivity.class));
        RemoteInputActivity repaired = Robolectric.buildActivity(RemoteInputActivity.class, started[0]).setup().get();
        until(() -> repaired.messageSender.remoteSession.outputStream != null);
        key(repaired, R.id.btnUp, 19);
    }
}
