/*
 * Device list adapter tied to the static list activity; the device filter casts the adapter to
 * this type to reach that activity and post the empty-list state on its UI thread.
 */
package roku;

import android.content.Context;

import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.RokuStaticListActivity;

import java.util.ArrayList;

import items.DeviceItem2;

public final class StaticListAdapter extends DeviceListAdapter {
    public final RokuStaticListActivity activity;

    public StaticListAdapter(RokuStaticListActivity rokuStaticListActivity, Context context, ArrayList<DeviceItem2> arrayList) {
        super(context, arrayList);
        this.activity = rokuStaticListActivity;
    }
}
