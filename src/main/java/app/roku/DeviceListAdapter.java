/*
 * RecyclerView adapter that lists ConnectableDevice entries by friendly name and IP and drives the
 * connection flow for the row the user taps. A tap stores that row's device in connectedDevice and
 * hands off to ClickActionListener. The shared connectionListener reacts to device events; when a
 * device becomes ready, queryDeviceInfo sends a query_device_info request to its port 8060, and
 * DeviceInfoCallback handles the parsed reply. baseUrl and connectedDevice are shared state read
 * by those callbacks.
 */
package app.roku;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import request.ParsedRequest;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDeviceListener;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.DeviceService;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.command.ServiceCommandError;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import common.RequestType;

import http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import app.main.handlers.ClickActionListener;

import parser.XmlParser;

import tasks.StatusEvents;

import base.BaseActivity;

public final class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseActivity activity;
    /**
     * Set by queryDeviceInfo and read later by DeviceInfoCallback as the device's address.
     */
    public String baseUrl;
    /**
     * Device chosen by the last tap; cleared when its connection fails.
     */
    public ConnectableDevice connectedDevice;
    public List<ConnectableDevice> devices;
    public ConnectableDeviceListener connectionListener = new ConnectableDeviceListener() {
        @Override
        public final void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            // Acts on the stored device rather than the argument: it detaches the listener,
            // disconnects and clears the field. With no stored device the failure is ignored.
            ConnectableDevice currentDevice = DeviceListAdapter.this.connectedDevice;
            if (currentDevice != null) {
                currentDevice.removeListener(DeviceListAdapter.this.connectionListener);
                DeviceListAdapter.this.connectedDevice.disconnect();
                DeviceListAdapter.this.connectedDevice = null;
            }
        }

        @Override
        public final void onDeviceDisconnected(ConnectableDevice device) {
            DeviceListAdapter.this.getClass();
            device.removeListener(DeviceListAdapter.this.connectionListener);
        }

        @Override
        public final void onDeviceReady(ConnectableDevice device) {
            DeviceListAdapter.this.getClass();
            // Readiness triggers the device-info query with the device's IP and friendly name.
            DeviceListAdapter.this.queryDeviceInfo(device.getIpAddress(), device.getFriendlyName());
        }

        @Override
        public final void onPairingRequired(ConnectableDevice connectableDevice, DeviceService deviceService, DeviceService.PairingType pairingType) {
        }

        @Override
        public final void onCapabilityUpdated(ConnectableDevice connectableDevice, List<String> list, List<String> list2) {
        }
    };

    /**
     * Keeps the two text views of one row so each bind skips the view lookup.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView ipText;

        public DeviceViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.text1);
            this.ipText = (TextView) view.findViewById(R.id.text2);
        }
    }

    public DeviceListAdapter(BaseActivity activity, ArrayList devices) {
        this.devices = devices;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        List<ConnectableDevice> list = this.devices;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new DeviceViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.aa_configure_device_list_item, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        // Relies on devices being non-null, which holds whenever getItemCount reported any rows.
        ConnectableDevice connectableDevice = this.devices.get(position);
        deviceViewHolder.nameText.setText(connectableDevice.getFriendlyName());
        deviceViewHolder.ipText.setText(connectableDevice.getIpAddress());
        // A tap makes the tapped row's device the one to connect.
        deviceViewHolder.itemView.setOnClickListener(v -> {
            this.connectedDevice = connectableDevice;
            // The device is stored before the click handler runs.
            new ClickActionListener(this, 5).onClick(v);
        });
    }

    public final void refresh() {
        // Rebinds every row; call it after the devices list changes.
        notifyDataSetChanged();
    }

    public final void queryDeviceInfo(String ip, String deviceName) {
        this.baseUrl = "http://" + ip + ":8060";
        // Wraps an HTTP request to baseUrl and an XML parser in StatusEvents and runs it for
        // query_device_info; DeviceInfoCallback receives the parsed result.
        new StatusEvents(new ParsedRequest(new HttpRequest(this.baseUrl, 1), new XmlParser()), new DeviceInfoCallback(this, deviceName)).execute(new RequestType[]{RequestType.query_device_info});
    }
}
