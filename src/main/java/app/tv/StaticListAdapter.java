/*
 * Adds the hosting list activity to the searchable adapter, because SearchFilter casts to this
 * type to post its no-brand update on that activity's UI thread and to find the layout there.
 */
package app.tv;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.AndroidStaticListActivity;

import java.util.ArrayList;

import items.DeviceItem2;

public final class StaticListAdapter extends SearchableListAdapter {

    public final AndroidStaticListActivity activity;

    public StaticListAdapter(
        AndroidStaticListActivity activity, Context context, ArrayList<DeviceItem2> items, ConstraintLayout emptyLayout) {
        super(context, items, emptyLayout);
        this.activity = activity;
    }
}
