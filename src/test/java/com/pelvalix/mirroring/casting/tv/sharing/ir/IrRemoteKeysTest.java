/*
 * Presses keys on IR remote screens while IrEmitterStandIn serves the consumer-IR service, and
 * inspects what each press transmits. A remote is chosen by its index in
 * IrStaticListActivity.REMOTES, passed as EXTRA_REMOTE. assertSent recomputes the expected carrier
 * and duration pattern from a key's Pronto code and compares them with the recorded transmission.
 * The other tests cover the not-supported toast (when no emitter is available or a key has no
 * usable code), distinct codes for keys of one remote, the numpad panel toggle, and patterns that
 * must hold only positive durations.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.IrStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.MainIR_with_OneBrand;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import app.remote.IrRemoteFragment2;
import app.remote.IrRemoteFragment28;
import app.remote.IrRemoteFragment29;
import app.remote.IrRemoteFragment32;
import app.remote.IrRemoteFragment33;
import app.remote.IrRemoteFragment47;
import app.remote.IrRemoteFragment60;
import app.remote.IrRemoteFragment67;
import app.remote.IrRemoteFragment81;
import app.remote.RemoteControlFragment8;
import app.remote.RemoteControlFragment9;
import app.remote.RemoteFragment6;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IrRemoteKeysTest {
    // Remote 3 (IrRemoteFragment2): its own Pronto codes for Power, 7, Up and Blue.
    private static final String POWER = "0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 02F5";
    private static final String SEVEN = "0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5";
    private static final String UP = "0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02F5";
    /**
     * BLUE's frequency word differs from the other three, so the carrier must be read per code,
     * not once per remote.
     */
    private static final String BLUE = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42";

    /** Carrier in Hz from the Pronto frequency word; each later word is a count of its periods. */
    private static void assertSent(String pronto, IrEmitterStandIn.Sent sent) {
        // Words are hexadecimal and separated by single spaces; words[1] is the frequency word,
        // and the first four words form the header skipped below.
        String[] words = pronto.split(" ");
        // The period comes out in microseconds, since 1000000 / period is in hertz. For 0067
        // (103), it is 103 × 0.241246 = 24.848, and (int) (1000000 / 24.848) = 40244, the carrier
        // asserted in the first test.
        double period = Integer.parseInt(words[1], 16) * 0.241246;
        assertEquals((int) (1000000 / period), sent.frequency);
        // Each word after the header becomes one duration: the word times the period, rounded.
        // POWER's first timing word 0140 (320) gives round(320 × 24.848) = 7951. The arrays must
        // also match in length.
        int[] pattern = Arrays.stream(words).skip(4).mapToInt(w -> (int) Math.round(Integer.parseInt(w, 16) * period)).toArray();
        assertArrayEquals(pattern, sent.pattern);
    }

    /**
     * Index 2 is the remote titled Remote 3, which hosts IrRemoteFragment2.
     */
    private static MainIR_with_OneBrand openRemote3() {
        return open(2);
    }

    /**
     * setup() runs create through resume, so the remote fragment is attached and its keys can be
     * found by id. A class missing from REMOTES gives indexOf -1, which is passed on unchanged.
     */
    private static MainIR_with_OneBrand open(int remote) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainIR_with_OneBrand.class)
            .putExtra(IrStaticListActivity.EXTRA_REMOTE, remote);
        return Robolectric.buildActivity(MainIR_with_OneBrand.class, intent).setup().get();
    }

    @Test
    public void keysReachTheEmitterAsTheirProntoCodesGive() {
        // Publishes a fresh recorder before the screen opens; each accepted press appends one
        // Sent, in press order.
        IrEmitterStandIn emitter = IrEmitterStandIn.install();
        MainIR_with_OneBrand remote = openRemote3();
        assertEquals("Remote 3", remote.titleView.getText().toString());
        assertTrue(remote.getSupportFragmentManager().findFragmentById(R.id.remoteContainer) instanceof IrRemoteFragment2);

        // The press order lines sent.get(0) to get(3) up with POWER, SEVEN, UP and BLUE.
        for (int key : new int[] {R.id.btnPower, R.id.btnSeven, R.id.arrowUp, R.id.btnB}) {
            remote.findViewById(key).performClick();
        }

        assertEquals(4, emitter.sent.size());
        assertSent(POWER, emitter.sent.get(0));
        assertSent(SEVEN, emitter.sent.get(1));
        assertSent(UP, emitter.sent.get(2));
        assertSent(BLUE, emitter.sent.get(3));
        assertEquals(40244, emitter.sent.get(0).frequency);
        assertEquals(7951, emitter.sent.get(0).pattern[0]);
        Vibrator vibrator = (Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE);
        // An accepted press vibrates for 100 ms; the shadow keeps the last requested duration.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutAnEmitterThePressShowsTheNotice() {
        // Marks the IR service unavailable, so each press shows ir_not_supported instead of
        // transmitting.
        IrEmitterStandIn.uninstall();
        MainIR_with_OneBrand remote = openRemote3();
        remote.findViewById(R.id.btnPower).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(remote.getString(R.string.ir_not_supported), ShadowToast.getTextOfLatestToast());
        // A second remote class gives the same notice, so the count rises to 2.
        open(Arrays.asList(IrStaticListActivity.REMOTES).indexOf(IrRemoteFragment29.class))
            .findViewById(R.id.btnPower).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aKeyWithoutAUsableCodeShowsTheNotice() {
        IrEmitterStandIn emitter = IrEmitterStandIn.install();
        // Remote 1 stores no code for Red.
        open(0).findViewById(R.id.btnR).performClick();
        // IrRemoteFragment67's AV/TV code is read from its first word like the others, so it is
        // sent at its 0073 carrier and shows no notice.
        open(Arrays.asList(IrStaticListActivity.REMOTES).indexOf(IrRemoteFragment67.class))
            .findViewById(R.id.btnAvTv).performClick();
        // Red sent nothing and produced the only toast, while AV/TV produced the one transmission.
        assertEquals(1, emitter.sent.size());
        // 0073 is 115, so the period is 115 × 0.241246 = 27.743 µs and the carrier is (int)
        // (1000000 / 27.743) = 36044.
        assertEquals(36044, emitter.sent.get(0).frequency);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void remoteControlKeysSendTheirCodesTimedByTheCarrierPeriod() {
        IrEmitterStandIn emitter = IrEmitterStandIn.install();
        // Remote 8's channel-list code: 0024 = 36 burst pairs at 006D.
        open(Arrays.asList(IrStaticListActivity.REMOTES).indexOf(RemoteControlFragment8.class))
            .findViewById(R.id.btnChanelList).performClick();
        // Remote 9's mute code at 006D (26.2958 µs a cycle): 00B1 = 177 cycles first, 0E86 = 3718 last.
        open(Arrays.asList(IrStaticListActivity.REMOTES).indexOf(RemoteControlFragment9.class))
            .findViewById(R.id.btnMute).performClick();
        assertEquals(2, emitter.sent.size());
        // 1000000 / 26.2958 = 38028.x, cut to 38028 Hz.
        assertEquals(38028, emitter.sent.get(0).frequency);
        // Each burst pair is one mark and one space, so 36 pairs make 72 durations.
        assertEquals(72, emitter.sent.get(0).pattern.length);
        int[] mute = emitter.sent.get(1).pattern;
        // 177 × 26.2958 = 4654 µs for the first mark.
        assertEquals(4654, mute[0]);
        assertEquals(97767, mute[mute.length - 1]);
    }

    @Test
    public void keysOfOneRemoteSendDistinctCodes() {
        IrEmitterStandIn emitter = IrEmitterStandIn.install();
        // Each pair holds two different keys of one remote, so they send different codes:
        // Menu and AV/TV on remotes 33 and 28 (RC5), One and Zero on 60, Red and Menu on 81.
        Object[][] pairs = {
            {IrRemoteFragment33.class, R.id.btnMenu, R.id.btnAvTv},
            {IrRemoteFragment28.class, R.id.btnMenu, R.id.btnAvTv},
            {IrRemoteFragment60.class, R.id.btnOne, R.id.btnZero},
            {IrRemoteFragment81.class, R.id.btnR, R.id.btnMenu},
        };
        // Both keys of a pair are pressed on the same screen, so sent entries 2k and 2k+1 belong
        // to one pair.
        for (Object[] pair : pairs) {
            MainIR_with_OneBrand remote = open(Arrays.asList(IrStaticListActivity.REMOTES).indexOf(pair[0]));
            remote.findViewById((int) pair[1]).performClick();
            remote.findViewById((int) pair[2]).performClick();
        }
        // Four pairs of two presses each, with none refused, give 8 transmissions.
        assertEquals(8, emitter.sent.size());
        for (int i = 0; i < 8; i += 2) {
            // Only the patterns are compared, so two keys that differ only in carrier would fail
            // this check.
            assertFalse(Arrays.equals(emitter.sent.get(i).pattern, emitter.sent.get(i + 1).pattern));
        }
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void numpadSwapsTheArrowsAndTheDigits() {
        MainIR_with_OneBrand remote = openRemote3();
        // rlDialpad holds the arrows and rlNumbers the digits; each btnNumpad press swaps which
        // one is visible, so two presses return to the arrows.
        View arrows = remote.findViewById(R.id.rlDialpad);
        View digits = remote.findViewById(R.id.rlNumbers);
        assertEquals(View.VISIBLE, arrows.getVisibility());
        assertEquals(View.GONE, digits.getVisibility());

        remote.findViewById(R.id.btnNumpad).performClick();
        assertEquals(View.GONE, arrows.getVisibility());
        assertEquals(View.VISIBLE, digits.getVisibility());

        remote.findViewById(R.id.btnNumpad).performClick();
        assertEquals(View.VISIBLE, arrows.getVisibility());
        assertEquals(View.GONE, digits.getVisibility());
    }

    @Test
    public void keysWhoseCodesHeldAZeroMarkTransmitOnlyPositiveSlices() {
        IrEmitterStandIn emitter = IrEmitterStandIn.install();
        // Their Pronto codes once held a 0000 mark between two spaces; the IR service refuses a
        // pattern with a slice that is not positive, so these keys only ever showed the notice.
        Object[][] presses = {
            {RemoteFragment6.class, new int[] {R.id.btnMute, R.id.btnTwo}},
            {IrRemoteFragment47.class, new int[] {R.id.btnMute, R.id.btnTwo, R.id.arrowUp, R.id.arrowRight}},
            {IrRemoteFragment32.class, new int[] {R.id.btnAvTv}},
        };
        // Counts every click, so the transmission count can show that each key sent exactly once.
        int pressed = 0;
        for (Object[] press : presses) {
            MainIR_with_OneBrand remote = open(Arrays.asList(IrStaticListActivity.REMOTES).indexOf(press[0]));
            // Confirms that the index from REMOTES opened the intended fragment, so a reordered
            // list cannot make the test press keys of another remote.
            assertTrue(press[0].equals(remote.getSupportFragmentManager().findFragmentById(R.id.remoteContainer).getClass()));
            for (int key : (int[]) press[1]) {
                remote.findViewById(key).performClick();
                pressed++;
            }
        }
        assertEquals(0, ShadowToast.shownToastCount());
        // No toast and one Sent per press mean transmit refused nothing; it throws on any slice of
        // zero or less.
        assertEquals(pressed, emitter.sent.size());
        for (IrEmitterStandIn.Sent sent : emitter.sent) {
            // Repeats the positive-slice check of IrEmitterStandIn.transmit on every recorded
            // pattern.
            assertTrue(Arrays.stream(sent.pattern).allMatch(slice -> slice > 0));
        }
        // Remote 137's mute is one NEC frame and its repeat: 34 + 2 mark/space pairs.
        assertEquals(72, emitter.sent.get(0).pattern.length);
    }
}
