package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import app.transport.MultiCallbackHandler;
import base.BaseActivity;
import items.DeviceItem2;
import roku.StaticAdLoadListener;
import roku.StaticListAdapter;

/**
 * The Roku TV brands, filtered by the name typed in the search box; a row opens the device
 * search (ConfigureDeviceActivity).
 */
public class RokuStaticListActivity extends BaseActivity {
    public StaticListAdapter adapter;
    public EditText searchText;
    public ShimmerFrameLayout shimmerLayout;
    /** The placeholder shown while the native ad loads (the shimmer). */
    public ShimmerFrameLayout loadingView;
    public FrameLayout adContainer;
    public LinearLayout nativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roku_static_list);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        ArrayList<DeviceItem2> items = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.roku_brands)) {
            items.add(new DeviceItem2(name));
        }
        adapter = new StaticListAdapter(this, this, items);
        RecyclerView list = findViewById(R.id.rvRokuBrands);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        searchText = findViewById(R.id.edtSearchRoku);
        searchText.addTextChangedListener(new TextWatcher() {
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

        nativeAdLayout = findViewById(R.id.nativeAdLayoutRokuList);
        shimmerLayout = findViewById(R.id.shimmerLayoutRokuList);
        loadingView = shimmerLayout;
        adContainer = findViewById(R.id.adContainerRokuList);
        loadNativeAd();
    }

    private void loadNativeAd() {
        if (AdManager.isPremium()) {
            nativeAdLayout.setVisibility(View.GONE);
            return;
        }
        shimmerLayout.startShimmer();
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.roku_native_ad, null);
        new AdLoader.Builder(this, getString(R.string.nativeAd_Main))
                .forNativeAd(new MultiCallbackHandler(13, this, adView))
                .withAdListener(new StaticAdLoadListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Fills the ad view from the loaded ad. */
    public void populateAdView(NativeAd ad, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.roku_ad_headline));
        adView.setBodyView(adView.findViewById(R.id.roku_ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.roku_ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        adView.setNativeAd(ad);
    }
}
