/*
 * Drives the IR remote list end to end under Robolectric: a tap on the remotes screen's IR entry
 * starts the list, and the search box filters it. A tap on a row then starts either the one-remote
 * screen with that remote's index or the multi-remote screen with every index. The list's filter
 * finishes off the main thread. So search types the query, polls until the adapter count matches,
 * then lays the rows out, and only after that does row read a bound row.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.WifiAndIrRemoteActivity;
import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.IrStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.MainIR_with_MultipleBrand;
import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.MainIR_with_OneBrand;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IrRemoteListTest {

    /**
     * Waits on the item count, not a fixed delay, and expected includes the leading "all remotes"
     * row whenever it matches. The fixed 720 by 1280 measure and layout make RecyclerView bind
     * view holders, without which row finds none.
     */
    private static void search(IrStaticListActivity list, String text, int expected) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.rvRemotes);
        ((EditText) list.findViewById(R.id.etSearch)).setText(text);
        IrTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == expected);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
    }

    private static TextView row(IrStaticListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.rvRemotes);
        // Only valid after search has laid the rows out; the item view itself is the row's
        // TextView.
        return (TextView) rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listOpensFromTheRemotesScreenFiltersAndOpensOneRemoteOrAll() throws Exception {
        WifiAndIrRemoteActivity home = Robolectric.buildActivity(WifiAndIrRemoteActivity.class).setup().get();
        home.findViewById(R.id.layoutIR).performClick();
        // Runs what the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(IrStaticListActivity.class.getName(), open.getComponent().getClassName());
        IrStaticListActivity list = Robolectric.buildActivity(IrStaticListActivity.class, open).setup().get();
        View noMatch = list.findViewById(R.id.layoutNoBrandFound);
        int remotes = IrStaticListActivity.REMOTES.length;

        // An empty query keeps every remote plus the leading entry, so the count is REMOTES.length
        // + 1 and row 1 is the first remote.
        search(list, "", remotes + 1);
        assertEquals("All remotes, one after another", row(list, 0).getText().toString());
        assertEquals("Remote 1", row(list, 1).getText().toString());

        // "remote 11" matches Remote 11 and Remote 110 to 119.
        search(list, "remote 11", 11);
        assertEquals("Remote 110", row(list, 1).getText().toString());
        assertEquals(View.GONE, noMatch.getVisibility());

        search(list, "no such remote", 0);
        // The empty-state view is polled on its own instead of being checked once the count
        // reaches zero.
        IrTestSupport.waitFor(() -> noMatch.getVisibility() == View.VISIBLE);

        search(list, "Remote 143", 1);
        IrTestSupport.waitFor(() -> noMatch.getVisibility() == View.GONE);
        row(list, 0).performClick();
        Intent one = shadowOf(list).getNextStartedActivity();
        assertEquals(MainIR_with_OneBrand.class.getName(), one.getComponent().getClassName());
        // The extra is zero-based: "Remote 143" yields index 142.
        assertEquals(142, one.getIntExtra(IrStaticListActivity.EXTRA_REMOTE, -1));

        // Only the leading entry contains "all", so the query leaves one row.
        search(list, "all", 1);
        row(list, 0).performClick();
        Intent all = shadowOf(list).getNextStartedActivity();
        assertEquals(MainIR_with_MultipleBrand.class.getName(), all.getComponent().getClassName());
        int[] every = all.getIntArrayExtra(IrStaticListActivity.EXTRA_REMOTES);
        assertEquals(remotes, every.length);
        // The indices start at 0 and follow list order; the first, second and last entries are
        // spot-checked.
        assertArrayEquals(new int[] {0, 1, remotes - 1},
            new int[] {every[0], every[1], every[remotes - 1]});
    }
}
