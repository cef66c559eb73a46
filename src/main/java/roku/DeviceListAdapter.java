/*
 * Abstract RecyclerView adapter that shows device names in single text rows and supports filtering
 * by name. It keeps two lists: allItems is what the filter searches, and visibleItems is what is
 * counted and bound. The filter replaces visibleItems and calls notifyDataSetChanged, and each
 * row's text view gets a click handler built from its view holder.
 */
package roku;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;

import items.DeviceItem2;
import app.main.handlers.ScreenClickListener;

public abstract class DeviceListAdapter extends RecyclerView.Adapter implements Filterable {
    
    public Context context;
    public ArrayList<DeviceItem2> allItems;
    public ArrayList<DeviceItem2> visibleItems;

    public DeviceListAdapter(Context context, ArrayList<DeviceItem2> allItems) {
        LayoutInflater.from(context);
        this.context = context;
        this.allItems = allItems;
        // Both fields start as the same list object, so until a filter publishes, counting and
        // binding read the caller's list directly.
        this.visibleItems = allItems;
    }

    @Override
    public final int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        ((ViewHolder) holder).nameView.setText(this.visibleItems.get(position).name);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so the same device gets a different id once filtering changes the
        // visible list.
        return (long) position;
    }

    @Override
    public final Filter getFilter() {
        // A new filter is built on every call; filters share state only through this adapter's
        // fields.
        return new DeviceFilter(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.roku_static_list_item, parent, false);
        return new ViewHolder(view);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final DeviceListAdapter adapter = DeviceListAdapter.this;
        public TextView nameView;

        public ViewHolder(View view) {
            super(view);
            TextView textView = (TextView) view.findViewById(R.id.tvName);
            this.nameView = textView;
            textView.setOnClickListener(new ScreenClickListener(this, 6));
        }
    }
}
