/*
 * Lists one row per entry of the roku_brands string array, lets the search box filter those rows,
 * and fills the Roku ad slot under the list.
 */
package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;

import items.DeviceItem2;
import roku.StaticAdLoadListener;
import roku.StaticListAdapter;

/**
 * The Roku TV brands, filtered by the name typed in the search box; a row opens the device
 * search (ConfigureDeviceActivity).
 */
public class RokuStaticListActivity extends RokuAdActivity {
    public StaticListAdapter adapter;
    public EditText searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roku_static_list);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        // Each brand name becomes one DeviceItem2, in the array's order.
        ArrayList<DeviceItem2> items = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.roku_brands)) {
            items.add(new DeviceItem2(name));
        }
        adapter = new StaticListAdapter(this, this, items);
        RecyclerView list = findViewById(R.id.rvRokuBrands);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        searchText = findViewById(R.id.edtSearchRoku);
        filterOnType(searchText, adapter);

        // The slot's views must be bound before loadNativeAd, which reads nativeAdLayout and
        // shimmerLayout; loadingView points at the same shimmer rather than at a separate view.
        nativeAdLayout = findViewById(R.id.nativeAdLayoutRokuList);
        shimmerLayout = findViewById(R.id.shimmerLayoutRokuList);
        loadingView = shimmerLayout;
        adContainer = findViewById(R.id.adContainerRokuList);
        // StaticAdLoadListener gets this screen so it can act on the load result; 13 is passed
        // through unchanged as the handler's kind.
        loadNativeAd(13, new StaticAdLoadListener(this));
    }
}
