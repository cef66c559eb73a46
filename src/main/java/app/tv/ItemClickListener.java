/*
 * Handles a tap on a TV list row by logging it and then either opening the TV discovery screen,
 * when the canDiscover check passes for the adapter's context, or revealing the adapter's empty
 * layout.
 */
package app.tv;

import analytics.Analytics;

import android.content.Intent;
import android.view.View;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.AndroidStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.DiscoverAndroidTvActivity;

public final class ItemClickListener implements View.OnClickListener {

    public final SearchableListAdapter adapter;

    public ItemClickListener(SearchableListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent(adapter.context, "listItem_AndroidListActivity");
        if (AndroidStaticListActivity.canDiscover(adapter.context)) {
            Intent intent = new Intent(adapter.context, DiscoverAndroidTvActivity.class);
            adapter.context.startActivity(intent);
        } else {
            // This listener only ever shows the empty layout; nothing here hides it again.
            adapter.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
