/*
 * Lets the user pick the app language from a fixed list of sixteen code/name pairs, shown as radio
 * buttons built at runtime, and saves the pick through ActivityHelper only when Done is tapped.
 * The "notFromSplas" extra decides where goOn() leads: back to MainActivity with the activities
 * above it cleared, or forward to MainActivity or a subscription screen, depending on AppState
 * flags. A native ad is shown under the list unless the phone is offline, the user has paid, or
 * the "nativeAd_Languages" switch is off. A cached AppState.languageNativeAd is reused at once;
 * otherwise a new ad is requested while a shimmer plays.
 */
package com.pelvalix.mirroring.casting.tv.sharing.Activities;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import analytics.Analytics;
import app.main.handlers.LanguageAdListener;
import app.transport.DispatchingCallback;
import base.BaseActivity;
import common.ActivityHelper;
import rb.AppState;

/**
 * Language picker. On the first run (notFromSplas false) it goes on with the launch after the
 * choice; from the home screen it restarts the home screen in the chosen language.
 */
public class LanguageActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    /** Language codes and their names, in the order shown. */
    public static final String[][] LANGUAGES = {
            {"en", "English"}, {"hi", "Hindi"}, {"es", "Spanish"}, {"fr", "French"},
            {"de", "German"}, {"pt", "Portuguese"}, {"it", "Italian"}, {"ru", "Russian"},
            {"ar", "Arabic"}, {"tr", "Turkish"}, {"in", "Indonesian"}, {"ja", "Japanese"},
            {"ko", "Korean"}, {"zh", "Chinese"}, {"ur", "Urdu"}, {"bn", "Bengali"}};

    public ActivityHelper helper = new ActivityHelper(LanguageActivity.this);
    public boolean notFromSplas;
    public String selectedCode;
    public String selectedName;
    public FrameLayout adPlaceholder;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout nativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before setContentView, so the layout inflates with that
        // locale's strings.
        helper.applyLanguage(helper.getLanguage());
        setContentView(R.layout.activity_language);
        // The default is false, so a launch without the extra takes the first-run path.
        notFromSplas = getIntent().getBooleanExtra("notFromSplas", false);

        selectedCode = helper.getLanguage();
        // The name starts as English and changes only if a row's code matches the saved one. If
        // the saved code is not in the list, no row is checked, and Done saves that code with the
        // name English.
        selectedName = LANGUAGES[0][1];
        RadioGroup list = findViewById(R.id.languageList);
        for (int i = 0; i < LANGUAGES.length; i++) {
            RadioButton row = new RadioButton(this);
            row.setId(View.generateViewId());
            row.setText(LANGUAGES[i][1]);
            row.setTextColor(getResources().getColor(R.color.textOnApp));
            // The index is stored as the tag, so the change listener can find the pair without
            // matching on the shown text.
            row.setTag(i);
            list.addView(row);
            if (LANGUAGES[i][0].equals(selectedCode)) {
                selectedName = LANGUAGES[i][1];
                row.setChecked(true);
            }
        }
        // This is registered after the loop, so checking the saved row above does not fire it. For
        // example, tapping the fourth row reads tag 3 and sets "fr"/"French".
        list.setOnCheckedChangeListener((group, checkedId) -> {
            // The cast is to Integer because setTag(i) boxed the index.
            int index = (Integer) group.findViewById(checkedId).getTag();
            selectedCode = LANGUAGES[index][0];
            selectedName = LANGUAGES[index][1];
        });

        findViewById(R.id.btnLanguageDone).setOnClickListener(v -> {
            Analytics.logEvent(this, "language_DoneButton");
            // Only Done saves; onBackPressed leaves or continues without saving the choice.
            helper.saveLanguage(selectedCode, selectedName);
            goOn();
        });
        ImageView back = findViewById(R.id.imgBack);
        back.setOnClickListener(v -> onBackPressed());

        adPlaceholder = findViewById(R.id.fl_adplaceholder_language);
        shimmerLayout = findViewById(R.id.shimmerLayoutLanguage);
        nativeAdLayout = findViewById(R.id.nativeAdLayoutLanguage);
        loadNativeAd();
    }

    /** Home screen: restart it in the chosen language. First run: the next launch step. */
    public void goOn() {
        Intent intent;
        if (notFromSplas) {
            // With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the task is brought back
            // with everything above it closed. In the standard launch mode it is also started
            // again, which rebuilds it in the new language.
            intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (AppState.isSubscribed || AppState.isPurchased) {
            intent = new Intent(this, MainActivity.class);
        } else {
            // First run, not paid: variant 2 opens the second subscription screen; any other value
            // opens the first.
            intent = new Intent(this, AppState.subscriptionScreenVariant == 2
                    ? SubscriptionScreenActivity_2.class : SubscriptionScreenActivity_1.class);
            intent.putExtra("checkActivity", "SplashActivity");
        }
        startActivity(intent);
        // finish() keeps this picker out of the back stack of the next screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // From the home screen, back is a plain back. On first run, back runs goOn(), so the
        // launch continues with the language left unsaved.
        if (notFromSplas) {
            super.onBackPressed();
        } else {
            goOn();
        }
    }

    public void loadNativeAd() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // No active network gives null capabilities, which count as offline. Only Wi-Fi or
        // cellular transports count as online.
        NetworkCapabilities caps = cm.getActiveNetwork() == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        boolean online = caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        if (!online || AppState.isPurchased || AppState.isSubscribed || !helper.isAdEnabled("nativeAd_Languages")) {
            nativeAdLayout.setVisibility(View.GONE);
            return;
        }
        // Layout type 1 picks medium1; any other value picks medium2.
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(
                AppState.nativeAdLayoutType == 1 ? R.layout.native_ad_medium1 : R.layout.native_ad_medium2, null);
        // A new load hands DispatchingCallback the tag 6, this activity and the inflated view.
        if (AppState.languageNativeAd == null) {
            shimmerLayout.startShimmer();
            new AdLoader.Builder(this, getString(R.string.nativeAd_Main))
                    .forNativeAd(new DispatchingCallback(6, this, adView))
                    .withAdListener(new LanguageAdListener(this))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } else {
            shimmerLayout.setVisibility(View.GONE);
            populateNativeAd(AppState.languageNativeAd, adView);
            // The placeholder is emptied first, so it holds only this ad view.
            adPlaceholder.removeAllViews();
            adPlaceholder.addView(adView);
        }
    }

    /**
     * The asset views are registered on the NativeAdView and filled before setNativeAd at the end,
     * which the Mobile Ads SDK uses to tie the ad to these views.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        showText(adView.getBodyView(), nativeAd.getBody());
        showText(adView.getCallToActionView(), nativeAd.getCallToAction());
        showText(adView.getAdvertiserView(), nativeAd.getAdvertiser());
        // A missing icon is GONE and frees its space, while a missing rating below is INVISIBLE
        // and keeps its space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Null text hides the view but keeps its space. Any non-null text, even empty, makes the view
     * visible again.
     */
    private static void showText(View view, String text) {
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(text);
        }
    }
}
