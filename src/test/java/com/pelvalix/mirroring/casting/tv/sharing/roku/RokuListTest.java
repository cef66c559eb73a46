/*
 * Tests the static list of Roku brands. The full list comes from the roku_brands array; typing in
 * the search box filters it by prefix, and no match shows the empty view. filter() sets the text,
 * waits for the expected row count and lays the list out so rows can be read and tapped. A row tap
 * starts ConfigureDeviceActivity.
 */
package com.pelvalix.mirroring.casting.tv.sharing.roku;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.ConfigureDeviceActivity;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.RokuStaticListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RokuListTest {

    /**
     * Polls up to five seconds for the count, since filtering may finish after setText returns.
     * The layout step then creates view holders for the visible rows.
     */
    private static RecyclerView filter(Activity activity, String text, int expectedRows) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edtSearchRoku)).setText(text);
        RecyclerView list = activity.findViewById(R.id.rvRokuBrands);
        assertTrue(text, StandInTv.idleUntil(() -> list.getAdapter().getItemCount() == expectedRows, 5000));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void searchFiltersByPrefixAndARowOpensTheDeviceSearch() throws Exception {
        RokuStaticListActivity activity = Robolectric.buildActivity(RokuStaticListActivity.class).setup().get();
        // Every string in roku_brands is a row before any filtering.
        int all = activity.getResources().getStringArray(R.array.roku_brands).length;
        assertEquals(all, activity.adapter.getItemCount());
        // no ad fills: the ad placeholder goes once the load fails
        assertTrue(StandInTv.idleUntil(() -> activity.shimmerLayout.getVisibility() == View.GONE, 2000));

        // "tc" must match exactly one brand, TCL.
        RecyclerView list = filter(activity, "tc", 1);
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        assertEquals("TCL", row.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutNoRokuFound).getVisibility());

        // Tapping the row opens the device search screen.
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfigureDeviceActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void noMatchShowsTheEmptyViewAndClearingBringsAllBack() throws Exception {
        RokuStaticListActivity activity = Robolectric.buildActivity(RokuStaticListActivity.class).setup().get();
        int all = activity.adapter.getItemCount();
        // "xyz" matches no brand, leaving zero rows and showing the empty view.
        filter(activity, "xyz", 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutNoRokuFound).getVisibility());
        // An empty search restores every row and hides the empty view again.
        filter(activity, "", all);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutNoRokuFound).getVisibility());
    }
}
