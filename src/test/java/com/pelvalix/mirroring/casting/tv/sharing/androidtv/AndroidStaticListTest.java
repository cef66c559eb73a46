/*
 * Robolectric tests for AndroidStaticListActivity covering two behaviours: the search box narrows
 * the brand list, and a tapped row opens discovery only on Wi-Fi. Three helpers do the setup.
 * network fakes the active connection on the shadow ConnectivityManager, search types text and
 * waits for the filtered count, and row lays the RecyclerView out so that its row views exist.
 * Each test builds its own activity, and the tests share no state between them.
 */
package com.pelvalix.mirroring.casting.tv.sharing.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.AndroidStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.DiscoverAndroidTvActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class AndroidStaticListTest {
    /**
     * Builds capabilities carrying only the given transport and attaches them to the current
     * active network in the shadow manager. The activity's network check then sees Wi-Fi or
     * cellular as the test chooses.
     */
    private static void network(int transport) {
        ConnectivityManager manager = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), caps);
    }

    /** Types text and waits (bounded) for the filter, which runs on its own thread, to post count rows. */
    private static void search(AndroidStaticListActivity activity, String text, int count) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edtSearch)).setText(text);
        // Tries up to 100 times, 20 ms each, so about 2 s of real time. Each pass idles the main
        // looper so that results the filter thread posted are applied to the adapter. The assert
        // after the loop reports the final count if it was never reached.
        for (int i = 0; i < 100 && activity.adapter.getItemCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, activity.adapter.getItemCount());
    }

    private static View row(AndroidStaticListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvAndroidList);
        // Robolectric lays nothing out by itself. Measuring and laying out at an exact 1080×1920
        // makes the layout manager bind rows; without this, findViewByPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void theSearchFiltersByPrefixAndTellsWhenNothingMatches() throws Exception {
        AndroidStaticListActivity activity = Robolectric.buildActivity(AndroidStaticListActivity.class).setup().get();
        // The lowercase "so" finds "Sony", so the prefix match ignores case, and exactly one brand
        // matches.
        search(activity, "so", 1);
        assertEquals("Sony", ((TextView) row(activity, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutNoBrandFound).getVisibility());

        // "zz" matches no brand, so the count drops to 0 and the no-brand layout becomes visible.
        search(activity, "zz", 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutNoBrandFound).getVisibility());
    }

    @Test
    public void aRowOpensDiscoveryOnWifiOnly() {
        AndroidStaticListActivity activity = Robolectric.buildActivity(AndroidStaticListActivity.class).setup().get();
        // On cellular, a click starts no activity and shows the no-Wi-Fi layout instead. After the
        // switch to Wi-Fi, a different row (1) is clicked, which shows the check is not tied to
        // row 0.
        network(NetworkCapabilities.TRANSPORT_CELLULAR);
        row(activity, 0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutNoWifi).getVisibility());

        network(NetworkCapabilities.TRANSPORT_WIFI);
        row(activity, 1).performClick();
        assertEquals(DiscoverAndroidTvActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
