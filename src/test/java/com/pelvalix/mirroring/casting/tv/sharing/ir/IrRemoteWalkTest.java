/*
 * Opens the multi-remote host with every index of IrStaticListActivity.REMOTES and walks it page
 * by page with its next button. On each page it presses every listed key that has a click
 * listener, while the installed emitter records transmissions and ShadowToast counts notices. Each
 * press must add exactly one of the two, and Power must add a transmission. Presses that don't are
 * gathered and compared with an empty list at the end, so one run reports every offending remote
 * and key.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.IrStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.MainIR_with_MultipleBrand;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IrRemoteWalkTest {
    /**
     * Key ids tried on every page; where a remote sets no listener on one of them, that key is not
     * pressed there.
     */
    private static final int[] KEYS = {
        R.id.btnPower, R.id.btnPowerOff, R.id.imgVolumeDown, R.id.imgVolumeUp, R.id.imgChannalUp,
        R.id.imgChannalDown, R.id.btnMute, R.id.btnAvTv, R.id.btnChanelList, R.id.btnIndex,
        R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour, R.id.btnFive, R.id.btnSix,
        R.id.btnSeven, R.id.btnEight, R.id.btnNine, R.id.btnZero, R.id.arrowUp, R.id.arrowLeft,
        R.id.arrowRight, R.id.arrowDown, R.id.arrowOk, R.id.btnMenu, R.id.btnR, R.id.btnG,
        R.id.btnY, R.id.btnB,
    };

    /**
     * Pages through every remote of the list's "all remotes" entry and presses each key it listens
     * to: every press ends in exactly one transmission or one notice, and Power always transmits.
     */
    @Test
    public void everyRemotePagedThroughTheHostAnswersEveryKey() {
        // Its sent list grows by one per transmission and is compared before and after each press.
        IrEmitterStandIn emitter = IrEmitterStandIn.install();
        int count = IrStaticListActivity.REMOTES.length;
        int[] all = new int[count];
        // The same int array the list's "all remotes" entry sends: indices 0 to count - 1 in
        // order.
        for (int i = 0; i < count; i++) {
            all[i] = i;
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainIR_with_MultipleBrand.class)
            .putExtra(IrStaticListActivity.EXTRA_REMOTES, all);
        MainIR_with_MultipleBrand host = Robolectric.buildActivity(MainIR_with_MultipleBrand.class, intent).setup().get();

        Set<Class<?>> seen = new HashSet<>();
        List<String> silent = new ArrayList<>();
        for (int page = 0; page < count; page++) {
            Fragment remote = host.getSupportFragmentManager().findFragmentById(R.id.remoteContainer);
            // Page i shows REMOTES[i], and the counter reads one-based, e.g. "1 of N" on the first
            // page.
            assertEquals(IrStaticListActivity.REMOTES[page], remote.getClass());
            assertEquals((page + 1) + " of " + count, host.pageView.getText().toString());
            seen.add(remote.getClass());
            for (int key : KEYS) {
                View view = host.findViewById(key);
                if (!view.hasOnClickListeners()) {
                    continue;
                }
                int sent = emitter.sent.size();
                int notices = ShadowToast.shownToastCount();
                view.performClick();
                // New transmissions plus new toasts: a Power key that transmits once and shows
                // nothing gives 1, while a key that both transmits and shows a notice gives 2 and
                // is recorded.
                int answers = emitter.sent.size() - sent + ShadowToast.shownToastCount() - notices;
                if (answers != 1) {
                    silent.add(remote.getClass().getSimpleName() + ":" + host.getResources().getResourceEntryName(key) + "=" + answers);
                }
                // A toast alone does not satisfy Power; the press must add exactly one
                // transmission.
                if (key == R.id.btnPower) {
                    assertEquals(remote.getClass().getSimpleName(), sent + 1, emitter.sent.size());
                }
            }
            host.nextButton.performClick();
        }
        // Every page showed a different fragment class.
        assertEquals(count, seen.size());
        assertFalse(host.nextButton.isEnabled());
        assertEquals(new ArrayList<String>(), silent);

        // The last page is still shown after the final next, so one step back reaches
        // REMOTES[count - 2].
        host.previousButton.performClick();
        assertEquals(IrStaticListActivity.REMOTES[count - 2],
            host.getSupportFragmentManager().findFragmentById(R.id.remoteContainer).getClass());
    }
}
