/*
 * Four-page onboarding pager whose buttons move between pages, leave early or open the system cast
 * screen. The pages feed an OnboardingPagerAdapter, and the TabLayout is tied to the ViewPager, so
 * each page change fires the tab listener; on the last page that listener swaps Next for Get
 * Started and hides Skip. Back and Skip first play the shared scale-down animation and act in its
 * end callback, so each click sets a new animation listener before starting it. Get Started checks
 * for Wi-Fi, tries the Wi-Fi display settings and then the cast settings, and finishes the
 * activity in every case.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring;

import analytics.Analytics;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.adapter.OnboardingPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import base.BaseActivity;

import java.util.ArrayList;

import common.ActivityHelper;
import rb.OnboardingPage;

public class OnBoardingActivity extends BaseActivity {

    public ViewPager viewPager;

    public TabLayout tabIndicator;

    public Button nextButton;

    public Button getStartedButton;
    public ImageView backButton;
    public LinearLayout skipButton;

    public Animation scaleDownAnimation;

    /**
     * Built at field initialization with the activity itself; onCreate uses it to apply the saved
     * language before the layout is inflated.
     */
    public ActivityHelper activityHelper = new ActivityHelper(this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature and FLAG_FULLSCREEN (1024) must be set before setContentView, and
        // the locale is applied before inflation so the strings below resolve in the chosen
        // language.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        this.scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down);
        ActivityHelper activityHelper = this.activityHelper;
        activityHelper.setLocale(activityHelper.getLanguage());
        setContentView(R.layout.activity_on_boarding);
        this.nextButton = (Button) findViewById(R.id.btn_next);
        this.getStartedButton = (Button) findViewById(R.id.btn_get_started);
        this.tabIndicator = (TabLayout) findViewById(R.id.tab_indicator);
        this.backButton = (ImageView) findViewById(R.id.imgBack);
        this.skipButton = (LinearLayout) findViewById(R.id.skip_btn);
        // Page order matters: the tab listener treats index size-1 as the last page, and it
        // captures this list.
        final ArrayList<OnboardingPage> pages = new ArrayList<>();
        pages.add(new OnboardingPage(R.drawable.onboardimg_1, "Screen 1", getString(R.string.howtouse1)));
        pages.add(new OnboardingPage(R.drawable.onboardimg_2, "Screen 2", getString(R.string.howtouse2)));
        pages.add(new OnboardingPage(R.drawable.onboardimg_3, "Screen 3", getString(R.string.howtouse3)));
        pages.add(new OnboardingPage(R.drawable.onboardimg_4, "Screen 4", getString(R.string.howtouse4)));
        this.viewPager = (ViewPager) findViewById(R.id.screen_viewpager);
        OnboardingPagerAdapter onboardingPagerAdapter = new OnboardingPagerAdapter(this, pages);
        this.viewPager.setAdapter(onboardingPagerAdapter);
        // Ties tabs to pager pages, so a swipe and a Next press both reach onTabSelected.
        this.tabIndicator.setupWithViewPager(this.viewPager);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewPager viewPager = OnBoardingActivity.this.viewPager;
                // The pager clamps an index past the last page, though Next is hidden there
                // anyway.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is set again on every click because Skip shares the single
                // scaleDownAnimation; whichever click set it last decides what the end callback
                // does.
                OnBoardingActivity.this.scaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        OnBoardingActivity onBoardingActivity = OnBoardingActivity.this;
                        // On page 0 back leaves the activity; on any other page it steps back one
                        // page, for example from page 2 to page 1.
                        if (onBoardingActivity.viewPager.getCurrentItem() == 0) {
                            OnBoardingActivity.this.onBackPressed();
                        } else {
                            ViewPager viewPager = onBoardingActivity.viewPager;
                            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                        }
                    }

                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationStart(Animation animation) {
                    }
                });
                OnBoardingActivity onBoardingActivity = OnBoardingActivity.this;
                onBoardingActivity.backButton.startAnimation(onBoardingActivity.scaleDownAnimation);
            }
        });
        this.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnBoardingActivity onBoardingActivity = OnBoardingActivity.this;
                // Disabled while the animation runs so repeated taps cannot queue more finishes;
                // the end callback and onResume enable it again.
                onBoardingActivity.skipButton.setEnabled(false);
                onBoardingActivity.skipButton.setClickable(false);
                onBoardingActivity.scaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        OnBoardingActivity onBoardingActivity2 = OnBoardingActivity.this;
                        // finish() only schedules destruction, so the re-enabling lines after it
                        // still run.
                        onBoardingActivity2.finish();
                        onBoardingActivity2.skipButton.setEnabled(true);
                        onBoardingActivity2.skipButton.setClickable(true);
                    }

                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationStart(Animation animation) {
                    }
                });
                onBoardingActivity.skipButton.startAnimation(onBoardingActivity.scaleDownAnimation);
            }
        });
        this.tabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // With four pages, position 3 shows Get Started and hides Skip, while positions 0
                // to 2 show Next and Skip; Next becomes INVISIBLE rather than GONE, so it keeps
                // its space.
                if (tab.getPosition() == pages.size() - 1) {
                    OnBoardingActivity onBoardingActivity = OnBoardingActivity.this;
                    onBoardingActivity.nextButton.setVisibility(View.INVISIBLE);
                    onBoardingActivity.getStartedButton.setVisibility(View.VISIBLE);
                    onBoardingActivity.skipButton.setVisibility(View.GONE);
                } else {
                    OnBoardingActivity onBoardingActivity2 = OnBoardingActivity.this;
                    onBoardingActivity2.nextButton.setVisibility(View.VISIBLE);
                    onBoardingActivity2.getStartedButton.setVisibility(View.INVISIBLE);
                    onBoardingActivity2.skipButton.setVisibility(View.VISIBLE);
                }
                OnBoardingActivity onBoardingActivity3 = OnBoardingActivity.this;
                // Position 0 (size minus 4) and every other position end the same way, with the
                // back button visible.
                if (tab.getPosition() == pages.size() - 4) {
                    onBoardingActivity3.backButton.setVisibility(View.VISIBLE);
                } else {
                    onBoardingActivity3.backButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        this.getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The event is logged before the network check, so every press is counted.
                Analytics.logEvent(OnBoardingActivity.this, "HowToUseActivity_btnGetStarted");
                Context context = OnBoardingActivity.this;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                boolean connectedToWifi = true;
                // From API 23 the active network must carry TRANSPORT_WIFI (1); below that, any
                // connected active network passes.
                if (Build.VERSION.SDK_INT >= 23) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    NetworkCapabilities capabilities = activeNetwork == null ? null : connectivityManager.getNetworkCapabilities(activeNetwork);
                    boolean hasWifi = capabilities != null && capabilities.hasTransport(1);
                    if (!hasWifi) {
                        connectedToWifi = false;
                    }
                } else {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (!(activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false)) {
                        connectedToWifi = false;
                    }
                }
                if (connectedToWifi) {
                    try {
                        // The Wi-Fi display settings come first; if no activity handles that
                        // action the cast settings are tried, and if both fail a long toast
                        // reports the device as unsupported.
                        context.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            context.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                        } catch (Exception ex) {
                            Toast.makeText(context.getApplicationContext(), "Device not supported", 1).show();
                        }
                    }
                } else {
                    Toast.makeText(context, "Connect to WIFI first!", 0).show();
                }
                // Runs on every path, including the no-Wi-Fi path, so onboarding closes even when
                // only a toast was shown.
                OnBoardingActivity.this.finish();
            }
        });
    }

    /**
     * Re-enables Skip on return, for example from the settings screen, in case an earlier click
     * left it disabled.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.skipButton.setEnabled(true);
        this.skipButton.setClickable(true);
    }
}
