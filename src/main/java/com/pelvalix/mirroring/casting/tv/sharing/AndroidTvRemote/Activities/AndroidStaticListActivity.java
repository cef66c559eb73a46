package com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import app.tv.AdLoadListener;
import app.tv.StaticListAdapter;
import base.BaseActivity;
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
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_static_list);
        adPlaceholder = findViewById(R.id.adPlaceholder);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        ArrayList<DeviceItem2> items = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.android_tv_brands)) {
            items.add(new DeviceItem2(name));
        }
        ConstraintLayout emptyLayout = findViewById(R.id.layoutNoWifi);
        adapter = new StaticListAdapter(this, this, items, emptyLayout);
        RecyclerView list = findViewById(R.id.rvAndroidList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        EditText search = findViewById(R.id.edtSearch);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (AdManager.isPremium()) {
            shimmerLayout.setVisibility(View.GONE);
        } else {
            shimmerLayout.startShimmer();
            AdLoader loader = new AdLoader.Builder(this, getString(R.string.nativeAd_Main))
                    .withAdListener(new AdLoadListener(this))
                    .build();
            loader.loadAd(new AdRequest.Builder().build());
        }
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = new TextView(this);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
    }
}
