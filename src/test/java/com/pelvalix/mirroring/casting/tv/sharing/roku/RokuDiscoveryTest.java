package com.pelvalix.mirroring.casting.tv.sharing.roku;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery.DiscoveryManager;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.ConfigureDeviceActivity;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.ManualConnectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RokuDiscoveryTest {
    private StandInTv tv;

    @Before
    public void setUp() throws Exception {
        // Each test holds port 8060 through StandInTv, so runs on the same machine take turns.
        tv = new StandInTv(true);
        System.setProperty("discovery.ssdp.address", "127.0.0.1:" + tv.tv.ssdpPort());
        System.setProperty("discovery.mdns.address", "127.0.0.1:" + tv.tv.ssdpPort()); // no Cast device here
        DiscoveryManager.init(ApplicationProvider.getApplicationContext());
        DiscoveryManager.getInstance().stop(); // a search left running by an earlier test ends
    }

    @After
    public void tearDown() throws Exception {
        DiscoveryManager.getInstance().stop();
        System.clearProperty("discovery.ssdp.address");
        System.clearProperty("discovery.mdns.address");
        tv.close();
    }

    /**
     * Measures and lays out the list at 720 by 1280, because a RecyclerView creates no view
     * holders until it is laid out. Without this, findViewHolderForAdapterPosition would return
     * null.
     */
    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rokudeviceRv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void discoveredTvIsListedAndTappingItOpensTheRemote() throws Exception {
        Activity activity = Robolectric.buildActivity(ConfigureDeviceActivity.class).setup().get();
        // Advances the paused main looper's clock by one second, so work the screen posts with a
        // delay can run before polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.rokudeviceRv);
        assertTrue(StandInTv.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10_000));
        // The SSDP search the app sent targets roku:ecp.
        assertTrue(tv.tv.requests().contains("M-SEARCH roku:ecp"));

        View row = laidOut(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Stand-in Roku", ((TextView) row.findViewById(R.id.text1)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) row.findViewById(R.id.text2)).getText().toString());

        // Tapping the row queries the TV's device-info, then finishes this screen and starts the
        // remote.
        row.performClick();
        assertTrue(StandInTv.idleUntil(activity::isFinishing, 10_000));
        assertTrue(tv.tv.requests().contains("GET /query/device-info"));
        Intent remote = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityRoku.class.getName(), remote.getComponent().getClassName());
        // The remote gets the TV's address with scheme and port 8060, and the name the list
        // showed.
        assertEquals("http://127.0.0.1:8060", remote.getStringExtra("ipAd"));
        assertEquals("Stand-in Roku", remote.getStringExtra("dName"));
    }

    @Test
    public void manualConnectionResultOpensTheRemoteOnTheStoredTv() throws Exception {
        Activity activity = Robolectric.buildActivity(ConfigureDeviceActivity.class).setup().get();
        activity.findViewById(R.id.connect_manually_button).performClick();
        Intent manual = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManualConnectionActivity.class.getName(), manual.getComponent().getClassName());

        // Feeds RESULT_OK back as though the manual connection screen had succeeded.
        shadowOf(activity).receiveResult(manual, Activity.RESULT_OK, null);
        Intent remote = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityRoku.class.getName(), remote.getComponent().getClassName());
        // No address extra is passed; the remote then uses the TV that the manual connection
        // stored.
        assertNull(remote.getStringExtra("ipAd"));
        assertEquals("Roku", remote.getStringExtra("dName"));
    }

    @Test
    public void refreshSearchesAgainAndKeepsOneRowPerTv() throws Exception {
        Activity activity = Robolectric.buildActivity(ConfigureDeviceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.rokudeviceRv);
        assertTrue(StandInTv.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10_000));
        Thread.sleep(3200); // the first search round is over

        // The refresh tap should start a second search round.
        activity.findViewById(R.id.imgRefresh).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(StandInTv.idleUntil(() -> searches() == 2, 10_000));
        // The condition is never true, so this just idles the looper for 500 ms, giving a second
        // answer time to add a duplicate row if it were going to.
        StandInTv.idleUntil(() -> false, 500);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private int searches() {
        return (int) tv.tv.requests().stream().filter(r -> r.startsWith("M-SEARCH")).count();
    }

    @Test
    public void wifiOffShowsTheWifiSettingsPanelUntilWifiConnects() throws Exception {
        Activity activity = Robolectric.buildActivity(ConfigureDeviceActivity.class).setup().get();
        View panel = activity.findViewById(R.id.new_visible_layout);
        assertEquals(View.GONE, panel.getVisibility());

        // A broadcast saying Wi-Fi is disabled should reveal the panel; idle delivers it on the
        // main looper.
        activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.no_wifi_error_button).performClick();
        // The panel's button opens the system Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Reports an active, connected Wi-Fi network, so the connectivity broadcast that follows
        // hides the panel.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void noTvAfterTenSecondsShowsTheNoneFoundText() throws Exception {
        // A socket that never replies, so the SSDP search gets no answer.
        try (DatagramSocket silent = new DatagramSocket(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 0))) {
            // Overrides the address from setUp before the screen starts; tearDown clears it.
            System.setProperty("discovery.ssdp.address", "127.0.0.1:" + silent.getLocalPort());
            Activity activity = Robolectric.buildActivity(ConfigureDeviceActivity.class).setup().get();
            // Moves the main looper's clock ten seconds forward, so delayed tasks due within that
            // time run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            TextView status = activity.findViewById(R.id.text12);
            assertEquals(activity.getString(R.string.roku_none_found), status.getText().toString());
            assertEquals(View.VISIBLE, status.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
        }
    }
}
