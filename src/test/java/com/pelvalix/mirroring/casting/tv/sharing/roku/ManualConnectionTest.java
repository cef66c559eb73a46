package com.pelvalix.mirroring.casting.tv.sharing.roku;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.ManualConnectionActivity;

import deviceinfo.DeviceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManualConnectionTest {

    /**
     * Builds the screen through setup, types the address and taps connect. It returns at once, so
     * callers idle the looper until the result appears.
     */
    private static Activity connect(String address) {
        Activity activity = Robolectric.buildActivity(ManualConnectionActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ip_address_text)).setText(address);
        activity.findViewById(R.id.connect_button).performClick();
        return activity;
    }

    @Test
    public void typedAddressOfTheTvIsStoredAndTheScreenReturnsOk() throws Exception {
        try (StandInTv tv = new StandInTv(true)) {
            Activity activity = connect("127.0.0.1");
            assertTrue(StandInTv.idleUntil(activity::isFinishing, 10_000));
            // Exactly one request is expected: the device-info query that checks the address.
            assertEquals(List.of("GET /query/device-info"), tv.tv.requests());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("SN0000000001", PreferenceManager.getDefaultSharedPreferences(activity).getString("serial_number", null));
            assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("first_use", true));
            // The stored address gains the http scheme and port 8060 around the typed IP.
            assertEquals("http://127.0.0.1:8060", DeviceStore.getLocalIp(activity));
        }
    }

    @Test
    public void emptyOrUnansweredAddressShowsTheError() throws Exception {
        // With false, port 8060 is held but each connection is closed at once, so an HTTP request
        // there fails.
        try (StandInTv port = new StandInTv(false)) {
            // The empty address fails without a request; the second fails because the port answers
            // nothing.
            for (String address : new String[]{"", "127.0.0.1"}) {
                Activity activity = connect(address);
                View error = activity.findViewById(R.id.error_text);
                // The address is the assertion message, so a failure names which case broke.
                assertTrue(address, StandInTv.idleUntil(() -> error.getVisibility() == View.VISIBLE, 10_000));
                assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
                assertFalse(activity.isFinishing());
                assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
                assertNull(DeviceStore.getLocalIp(activity));
            }
        }
    }
}
