/*
 * Binds a list of discovered devices to RecyclerView rows that show each device's friendly name,
 * and records which device the user taps. Each bound row gets a click handler that stores the
 * row's device in selectedDevice and then hands the click to a ScreenClickListener built with this
 * adapter and action 2.
 */
package app.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import app.main.handlers.ScreenClickListener;
import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseActivity listener;

    /**
     * Null until a row is tapped; after that it holds the device of the most recent tap.
     */
    public ConnectableDevice selectedDevice;

    public List<ConnectableDevice> devices;

    @Override
    public final int getItemCount() {
        List<ConnectableDevice> deviceList = this.devices;
        // A null list counts as empty, so the adapter can be created before any devices arrive.
        return (deviceList == null) ? 0 : deviceList.size();
    }

    public DeviceAdapter(BaseActivity aThis, ArrayList<ConnectableDevice> devices) {
        // The list is kept by reference, not copied, so later changes to it show once the
        // RecyclerView rebinds.
        this.devices = devices;
        this.listener = aThis;
    }

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public DeviceViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.list_item_hub);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        var device = this.devices.get(i);
        var dViewHolder = (DeviceViewHolder) holder;
        dViewHolder
                .nameText.setText(device.getFriendlyName());
        var itemView = dViewHolder
                .itemView;
        // The tapped row's device is the one selected.
        ScreenClickListener openPairing = new ScreenClickListener(this, 2);
        itemView.setOnClickListener(v -> {
            // Set before the delegated click runs, so that handler sees this row's device, which
            // is the one captured when the row was bound.
            selectedDevice = device;
            openPairing.onClick(v);
        });

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.device_item, parent, false);
        return new DeviceViewHolder(view);
    }
}
