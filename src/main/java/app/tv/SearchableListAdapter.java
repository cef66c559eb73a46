/*
 * Shows a searchable list of device names, each row a title that leads to discovery through
 * ItemClickListener. originalItems holds the full set and filteredItems holds what the
 * RecyclerView shows. getFilter returns a SearchFilter whose performFiltering builds a result from
 * originalItems and posts a no-brand visibility update. publishResults then swaps that result into
 * filteredItems and refreshes the list.
 */
package app.tv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;

import items.DeviceItem2;

public abstract class SearchableListAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public ArrayList<DeviceItem2> originalItems;
    public ArrayList<DeviceItem2> filteredItems;
    public ConstraintLayout emptyLayout;

    /**
     * Both fields start as the same list object, so an empty search later restores exactly the
     * list the caller passed in.
     */
    public SearchableListAdapter(Context context, ArrayList<DeviceItem2> items, ConstraintLayout emptyLayout) {
        filteredItems = items;
        originalItems = items;

        LayoutInflater.from(context);
        this.context = context;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public final int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever filtering changes which rows are
        // shown.
        return position;
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        viewHolder.titleView.setText(filteredItems.get(position).name);

        // A new listener is attached on each bind, and it needs no position because every row
        // leads to the same action.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.android_static_list_item, parent, false);
        return new ItemViewHolder(v);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public ItemViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tvName);
        }
    }

    @Override
    public final Filter getFilter() {
        return new SearchFilter(this);
    }

    public static final class SearchFilter extends Filter {

        public final SearchableListAdapter adapter;

        public SearchFilter(SearchableListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            ArrayList<DeviceItem2> filteredArrayNames = new ArrayList<>();

            // This runs only if originalItems has been set to null, in which case a copy of the
            // currently shown rows becomes the full set.
            if (adapter.originalItems == null) {
                adapter.originalItems = new ArrayList<>(adapter.filteredItems);
            }

            if (constraint == null || constraint.length() == 0) {
                filterResults.count = adapter.originalItems.size();
                filterResults.values = adapter.originalItems;
            } else {
                // Matching is a lowercase prefix test on names: with Sony, Samsung and TCL, the
                // query "S" keeps Sony and Samsung, while "cl" keeps none.
                String filterString = constraint.toString().toLowerCase();
                String filterableString;
                for (int i = 0; i < adapter.originalItems.size(); i++) {
                    filterableString = adapter.originalItems.get(i).name;
                    if (filterableString.toLowerCase().startsWith(filterString.toString())) {
                        // Each match is a new item built from the name alone, so fields other than
                        // the name are not carried into the filtered list.
                        filteredArrayNames.add(new DeviceItem2(adapter.originalItems.get(i).name));
                    }
                }
                filterResults.count = filteredArrayNames.size();
                filterResults.values = filteredArrayNames;
            }

            StaticListAdapter staticAdapter = (StaticListAdapter) adapter;
            // Filter runs performFiltering off the main thread, so the no-brand change is posted
            // to the activity's UI thread; it shows when the count is zero, which also covers an
            // empty query over an empty full list.
            staticAdapter.activity.runOnUiThread(new ViewVisibilityTask(0, staticAdapter, filterResults.count == 0));

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults results) {
            // publishResults runs on the main thread, where swapping the list and notifying the
            // RecyclerView is allowed.
            adapter.filteredItems = (ArrayList<DeviceItem2>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
