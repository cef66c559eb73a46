/*
 * Shows each BrowserItem as a row with an icon and a name; a tap asks the system to view the
 * item's url. The adapter keeps the list and activity it is given and reads the list by position
 * on every bind and count, so later changes to that list show only after a notify call.
 */
package browsers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;

/** Grid of site shortcuts; a tap opens the site's address in the phone's browser. */
public class BrowserAdapter extends RecyclerView.Adapter<BrowserAdapter.BrowserViewHolder> {
    public final ArrayList<BrowserItem> browsers;
    public final Activity activity;

    public BrowserAdapter(ArrayList<BrowserItem> browsers, Activity activity) {
        this.browsers = browsers;
        this.activity = activity;
    }

    @Override
    public BrowserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrowserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browser, parent, false));
    }

    @Override
    public void onBindViewHolder(BrowserViewHolder holder, int position) {
        BrowserItem item = browsers.get(position);
        // iconRes must be a drawable resource id, or setImageResource fails to load the icon.
        holder.icon.setImageResource(item.iconRes);
        holder.name.setText(item.name);
        // The item is captured per bind, so a reused holder always opens the site it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {
            try {
                // If no app handles the intent, startActivity throws. The catch covers any
                // exception and shows a short toast instead of crashing.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
            } catch (Exception e) {
                Toast.makeText(activity, "No browser found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return browsers.size();
    }

    /**
     * The holder is static, so it keeps no reference to the adapter; the view ids are looked up
     * once per holder rather than on every bind.
     */
    public static class BrowserViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public BrowserViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.browserIcon);
            name = itemView.findViewById(R.id.browserName);
        }
    }
}
