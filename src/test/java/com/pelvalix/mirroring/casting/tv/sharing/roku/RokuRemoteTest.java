package com.pelvalix.mirroring.casting.tv.sharing.roku;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;

import deviceinfo.DeviceStore;
import model.RokuPayload;
import roku.RokuDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RokuRemoteTest {
    private StandInTv tv;

    @Before
    public void setUp() throws Exception {
        tv = new StandInTv(true);
        // the TV in use, as the device list or the manual connection stores it
        RokuPayload stored = new RokuPayload();
        stored.serialNumber = tv.tv.serialNumber;
        stored.ipAddress = "http://127.0.0.1:8060";
        DeviceStore.save(ApplicationProvider.getApplicationContext(), stored);
        // commit writes synchronously, so the serial is in place before any activity reads it.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putString("serial_number", stored.serialNumber).commit();
    }

    @After
    public void tearDown() throws Exception {
        tv.close();
    }

    private List<String> awaitRequests(int n) throws InterruptedException {
        // Waits for at least n requests, then idles 100 ms more so a late extra request would
        // still show in the list returned.
        StandInTv.idleUntil(() -> tv.tv.requests().size() >= n, 10_000);
        StandInTv.idleUntil(() -> false, 100);
        return tv.tv.requests();
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void keysArriveAsEcpKeyPresses() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivityRoku.class)
                .putExtra("ipAd", "http://127.0.0.1:8060").putExtra("dName", "Stand-in Roku");
        // The activity uses the address and name from the extras.
        Activity activity = Robolectric.buildActivity(MainActivityRoku.class, intent).setup().get();
        int[] keys = {R.id.home_button, R.id.up_button, R.id.ok_button, R.id.back_button, R.id.volume_up_button, R.id.play_button};
        for (int key : keys) {
            click(activity, key);
        }
        // Each button becomes one ECP keypress in click order; the OK button maps to Select.
        assertEquals(List.of("POST /keypress/Home", "POST /keypress/Up", "POST /keypress/Select", "POST /keypress/Back",
                "POST /keypress/VolumeUp", "POST /keypress/Play"), awaitRequests(keys.length));
        // Counts broadcasts with this action sent through the application; these six presses must
        // produce exactly three.
        long updates = shadowOf(activity.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "media.romote.UPDATE_DEVICE".equals(i.getAction())).count();
        assertEquals(3, updates);
    }

    @Test
    public void powerTurnsTheTvOffWhenOnAndOnWhenOff() throws Exception {
        // no ipAd extra (as after a manual connection): the stored TV is used
        Activity activity = Robolectric.buildActivity(MainActivityRoku.class).setup().get();
        // Power first reads device-info to learn the power state, then sends PowerOff while the TV
        // is on.
        click(activity, R.id.power_button);
        assertEquals(List.of("GET /query/device-info", "POST /keypress/PowerOff"), awaitRequests(2));
        assertEquals("DisplayOff", tv.tv.powerMode());
        click(activity, R.id.power_button);
        assertEquals(List.of("GET /query/device-info", "POST /keypress/PowerOff", "GET /query/device-info", "POST /keypress/PowerOn"),
                awaitRequests(4));
    }

    @Test
    public void keyboardLettersArriveAsLiteralKeyPresses() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivityRoku.class).setup().get();
        click(activity, R.id.keyboard_button);
        // The condition is never true, so this only idles the looper 50 ms to let the dialog
        // fragment commit and show.
        StandInTv.idleUntil(() -> false, 50);
        // The keyboard dialog is looked up by the fragment tag, its class name.
        DialogFragment keyboard = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(RokuDialogFragment.class.getName());
        Dialog dialog = keyboard.getDialog();
        assertTrue(dialog.isShowing());
        EditText text = dialog.findViewById(R.id.rokuKeyboardText);
        // Each typed character becomes a Lit_ keypress with URL encoding, so the space goes out as
        // %20.
        text.append("Hi 5");
        // Deleting index 3 removes the "5", which should arrive as Backspace.
        text.getText().delete(3, 4);
        // Done sends Enter after the typed keys.
        dialog.findViewById(R.id.rokuKeyboardDone).performClick();
        assertEquals(List.of("POST /keypress/Lit_H", "POST /keypress/Lit_i", "POST /keypress/Lit_%20", "POST /keypress/Lit_5",
                "POST /keypress/Backspace", "POST /keypress/Enter"), awaitRequests(6));
    }

    @Test
    public void remoteAudioBindsTheCompanionAppOnlyWhenInstalled() throws Exception {
        MainActivityRoku activity = Robolectric.buildActivity(MainActivityRoku.class).setup().get();
        click(activity, R.id.remote_audio_button);
        // Without the companion package installed, the tap binds nothing.
        assertTrue(shadowOf(activity.getApplication()).getBoundServiceConnections().isEmpty());
        assertFalse(activity.isServiceBound);

        PackageInfo companion = new PackageInfo();
        companion.packageName = "media.romote.audio";
        shadowOf(activity.getPackageManager()).installPackage(companion);
        // The component the remote audio tap binds to in the companion package.
        ComponentName service = new ComponentName("media.romote.audio", "media.romote.audio.remoteaudio.RemoteAudio");
        Binder binder = new Binder();
        // Makes Robolectric hand this binder to a bind request for that component, so the
        // connection callback runs.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(service, binder);
        click(activity, R.id.remote_audio_button);
        // Binding is completed by a posted callback, so the looper is idled until the flag flips.
        StandInTv.idleUntil(() -> activity.isServiceBound, 1000);
        assertTrue(activity.isServiceBound);
        // Once bound, the remote audio button shows at full opacity.
        assertEquals(1f, activity.findViewById(R.id.remote_audio_button).getAlpha(), 0f);
    }
}
