/*
 * Lists the Android TV brand names from a string-array resource in a RecyclerView, with a search
 * box wired to the adapter and a native ad below. canDiscover() tests the active network for Wi-Fi
 * or Ethernet; the adapter gets the activity twice plus the no-Wi-Fi layout. The ad is skipped for
 * premium users, reused from AppState.androidListNativeAd when cached, and otherwise requested
 * while the shimmer runs.
 */
package com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;

import ads.AdManager;
import app.transport.DispatchingCallback;
import app.tv.AdLoadListener;
import app.tv.StaticListAdapter;
import base.BaseActivity;
import rb.AppState;
import items.DeviceItem2;

/**
 * The Android TV brands with a search box; a row opens discovery when Wi-Fi is connected.
 */
public class AndroidStaticListActivity extends BaseActivity {
    public static int DEFAULT_STATE = 0;

    public FrameLayout adPlaceholder;
    public ShimmerFrameLayout shimmerLayout;
    public StaticListAdapter adapter;

    /** Discovery needs the phone on Wi-Fi (or a wired LAN). */
    public static boolean canDiscover(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager gives null capabilities and so false. A phone on cellular
        // alone also returns false.
        NetworkCapabilities caps = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_static_list);
        adPlaceholder = findViewById(R.id.adPlaceholder);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        ArrayList<DeviceItem2> items = new ArrayList<>();
        // One DeviceItem2 is made per brand, in the resource's order.
        for (String name : getResources().getStringArray(R.array.android_tv_brands)) {
            items.add(new DeviceItem2(name));
        }
        ConstraintLayout emptyLayout = findViewById(R.id.layoutNoWifi);
        adapter = new StaticListAdapter(this, this, items, emptyLayout);
        RecyclerView list = findViewById(R.id.rvAndroidList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        EditText search = findViewById(R.id.edtSearch);
        filterOnType(search, adapter);

        // For premium users the shimmer is hidden, and the method returns before any ad view is
        // inflated or requested.
        if (AdManager.isPremium()) {
            shimmerLayout.setVisibility(View.GONE);
            return;
        }
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_medium1, null);
        // A new load hands DispatchingCallback the tag 9, this activity and the inflated view;
        // AdLoadListener receives the activity.
        if (AppState.androidListNativeAd == null) {
            shimmerLayout.startShimmer();
            new AdLoader.Builder(this, getString(R.string.nativeAd_Main))
                    .forNativeAd(new DispatchingCallback(9, this, adView))
                    .withAdListener(new AdLoadListener(this))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } else {
            shimmerLayout.setVisibility(View.GONE);
            populateNativeAd(AppState.androidListNativeAd, adView);
            adPlaceholder.removeAllViews();
            adPlaceholder.addView(adView);
        }
    }

    /**
     * Only the headline is bound here. It is registered on the ad view before setNativeAd so the
     * SDK links the ad to it.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
    }
}
