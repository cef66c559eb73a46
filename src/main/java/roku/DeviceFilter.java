/*
 * Filters the adapter's devices by a case-insensitive name prefix. performFiltering snapshots the
 * full list into allItems on first use, builds the matches and posts the empty-state flag to the
 * owning activity on its UI thread. publishResults then swaps visibleItems and refreshes the list.
 */
package roku;

import android.widget.Filter;

import java.util.ArrayList;

import items.DeviceItem2;
import tasks.RunnableTask;

public final class DeviceFilter extends Filter {
    public final DeviceListAdapter adapter;

    public DeviceFilter(DeviceListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        ArrayList arrayList = new ArrayList();
        DeviceListAdapter deviceListAdapter = adapter;
        // The snapshot is taken only while allItems is null, so later queries match against the
        // full list rather than the last result.
        if (deviceListAdapter.allItems == null) {
            deviceListAdapter.allItems = new ArrayList<>(deviceListAdapter.visibleItems);
        }
        // A null or empty query returns allItems itself, not a copy.
        if (charSequence == null || charSequence.length() == 0) {
            filterResults.count = deviceListAdapter.allItems.size();
            filterResults.values = deviceListAdapter.allItems;
        } else {
            String lowerCase = charSequence.toString().toLowerCase();
            for (int i = 0; i < deviceListAdapter.allItems.size(); i++) {
                String str = deviceListAdapter.allItems.get(i).name;
                // Both sides are lowercased, so query "li" matches "Living Room" but not "Kitchen
                // Light".
                if (str.toLowerCase().startsWith(lowerCase.toString())) {
                    String str2 = deviceListAdapter.allItems.get(i).name;
                    arrayList.add(new DeviceItem2(str2));
                }
            }
            filterResults.count = arrayList.size();
            filterResults.values = arrayList;
        }
        boolean z = filterResults.count == 0;
        // Report the empty state to the activity on the UI thread
        StaticListAdapter staticListAdapter = (StaticListAdapter) deviceListAdapter;
        staticListAdapter.activity.runOnUiThread(new RunnableTask(2, staticListAdapter, z));
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        DeviceListAdapter deviceListAdapter = adapter;
        deviceListAdapter.visibleItems = (ArrayList) filterResults.values;
        deviceListAdapter.notifyDataSetChanged();
    }
}
