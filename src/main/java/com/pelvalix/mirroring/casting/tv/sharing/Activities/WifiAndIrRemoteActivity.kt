/*
 * Shows a screen where the user picks Wi-Fi remotes or IR remotes, with an optional large native
 * ad above the choices. onCreate inflates the layout and starts a shimmer placeholder. It then
 * shows the ad area only when four things hold: there is a qualifying network connection, the user
 * has no purchase, the user has no subscription, and the "nativeAd_Wifi_Ir" switch in the helper
 * is on. If AppState.wifiRemoteNativeAd already holds an ad, it is bound at once through
 * populateAdView. Otherwise an AdLoader request is sent, with the inflated ad view handed to its
 * callback. Each choice logs an analytics event and asks AdManager to show an ad, and the next
 * screen opens only from that callback's onComplete.
 */
package com.pelvalix.mirroring.casting.tv.sharing.Activities

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.main.handlers.WifiAndIrAdListener
import app.transport.MultiCallbackHandler
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.IrStaticListActivity
import com.pelvalix.mirroring.casting.tv.sharing.R
import base.BaseActivity
import ads.AdManager
import ads.AdCallback
import common.ActivityHelper
import rb.AppState

class WifiAndIrRemoteActivity : BaseActivity(), View.OnClickListener {
    companion object {
        const val initialState = 0
    }

    lateinit var wifiRemotesLayout: ConstraintLayout
    lateinit var irLayout: ConstraintLayout
    lateinit var adManager: ActivityHelper
    lateinit var backButton: ImageView

    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var nativeAdLayout: LinearLayout
    lateinit var adPlaceholder: FrameLayout

    /**
     * The helper is built in init, so it already exists when onCreate reads and restores state
     * through it.
     */
    init {
        adManager = ActivityHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores whatever readState returns before the layout is inflated and any views are
        // looked up.
        adManager.restoreState(adManager.readState())
        setContentView(R.layout.activity_wifi_and_ir)

        irLayout = findViewById(R.id.layoutIR)
        wifiRemotesLayout = findViewById(R.id.layoutWifiRemotes)
        backButton = findViewById(R.id.imgBack)


        shimmerLayout = findViewById(R.id.shimmerLayoutMain)
        nativeAdLayout = findViewById(R.id.nativeAdLayoutMain)
        // The shimmer runs as a loading placeholder; in this file it is stopped only in the branch
        // that shows a stored ad directly.
        shimmerLayout.startShimmer()
        adPlaceholder = findViewById(R.id.fl_adplaceholder_main)
        var adLoader2: AdLoader



        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and above, the active network counts only if it has Wi-Fi transport, so a
        // phone on mobile data alone gives false. Below API 23, any connected active network
        // counts.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                // getNetworkCapabilities can return null, and comparing with true turns that null
                // into false.
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                false
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        }

        val isPurchased = AppState.isPurchased
        val isSubscribed = AppState.isSubscribed
        val isEnableNativeWifiIr = adManager.isAdEnabled("nativeAd_Wifi_Ir")

        // Every condition must hold; for example, a subscribed user on Wi-Fi gets false here, so
        // the ad container is hidden.
        if (isConnected && !isPurchased && !isSubscribed && isEnableNativeWifiIr) {
            // A nativeAdLayoutType of 1 picks native_ad_large1, and any other value picks
            // native_ad_large2. The view is inflated with no parent so it can be added to the
            // placeholder later.
            var adp2 =
                if (AppState.nativeAdLayoutType == 1) layoutInflater.inflate(
                    R.layout.native_ad_large1,
                    null
                ) as NativeAdView
                else layoutInflater.inflate(R.layout.native_ad_large2, null) as NativeAdView
            // With no stored ad, a fresh load starts. The native-ad callback receives this
            // activity and the view adp2 inflated above, and the listener is attached before
            // build() so the built loader carries it.
            if (AppState.wifiRemoteNativeAd == null) {
                var admoNative = AdLoader.Builder(this, resources.getString(R.string.nativeAd_Main))
                admoNative.forNativeAd(MultiCallbackHandler(9, this, adp2))
                adLoader2 = admoNative.withAdListener(WifiAndIrAdListener(this)).build()
                adLoader2.loadAd(AdRequest.Builder().build())
            } else {
                // A stored ad is ready, so the placeholder is swapped for the real container at
                // once.
                shimmerLayout.visibility = View.GONE
                shimmerLayout.stopShimmer()
                nativeAdLayout.visibility = View.VISIBLE
                var ad: NativeAd = AppState.wifiRemoteNativeAd
                populateAdView(ad, adp2)
                // The placeholder is cleared first so that it holds only this one ad view.
                adPlaceholder.removeAllViews()
                adPlaceholder.addView(adp2)
            }
        } else {
            // GONE rather than INVISIBLE, so the ad area takes no layout space when no ad is
            // shown.
            nativeAdLayout.visibility = View.GONE
        }

        wifiRemotesLayout.setOnClickListener(this)
        irLayout.setOnClickListener(this)
        backButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws if the view is null. Only the three views registered in onCreate reach here,
        // and any other id matches no branch.
        when (v!!.id) {
            R.id.layoutWifiRemotes -> {
                Analytics.logEvent(this, "btnWifi_WifiAndIrActivity")
                // Navigation sits inside onComplete, so the Wi-Fi remote list opens only when
                // AdManager calls back.
                AdManager.getInstance()
                    .showAd(this@WifiAndIrRemoteActivity, object : AdCallback {
                        override fun onComplete() {
                            startActivity(
                                Intent(
                                    this@WifiAndIrRemoteActivity,
                                    WifiRemoteOptionsActivity::class.java
                                )
                            )
                        }
                    })
            }

            R.id.layoutIR -> {
                Analytics.logEvent(this, "btnIr_WifiAndIrActivity")
                AdManager.getInstance().showAd(this@WifiAndIrRemoteActivity, object : AdCallback {
                    override fun onComplete() {
                        startActivity(
                            Intent(
                                this@WifiAndIrRemoteActivity,
                                IrStaticListActivity::class.java
                            )
                        )
                    }
                })

            }

            R.id.imgBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Binds each asset view by id from the inflated layout, so both native_ad_large1 and
     * native_ad_large2 need these ids, or the later !! throws. Headline and media are always set.
     * Each optional asset is made INVISIBLE when null, which keeps its layout space, and is filled
     * and made VISIBLE otherwise.
     */
    fun populateAdView(ad: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
        adView.priceView = adView.findViewById<TextView>(R.id.ad_price)
        adView.starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)
        adView.storeView = adView.findViewById<TextView>(R.id.ad_store)
        adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)

        ad.headline
        ad.body

        (adView.headlineView as TextView).text = ad.headline
        adView.mediaView!!.setMediaContent(ad.mediaContent)
        if (ad.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.getBodyView()!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = ad.body
        }

        if (ad.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // AppState.nativeAdButtonColor must hold an accepted form such as "#RRGGBB".
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = ad.callToAction
            (adView.callToActionView as Button?)!!.setBackgroundColor(Color.parseColor(AppState.nativeAdButtonColor.toString() + ""))
        }

        if (ad.icon == null) {
            adView.getIconView()!!.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
            adView.getIconView()!!.visibility = View.VISIBLE
        }

        if (ad.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = ad.price
        }

        if (ad.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = ad.store
        }

        if (ad.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }

        if (ad.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = ad.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }

        // Registers the ad with the view only after every asset view is assigned and filled, so
        // the SDK sees the complete set.
        adView.setNativeAd(ad)

        // mediaContent!! throws if the ad has no media content. Lifecycle callbacks are attached
        // only when that content holds video.
        val vc = ad.mediaContent!!.videoController

        if (vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = VideoEndCallback()
        }

    }

    /**
     * onVideoEnd only defers to the base class, so the end of a video triggers nothing extra here.
     */
    class VideoEndCallback : VideoController.VideoLifecycleCallbacks() {
        override fun onVideoEnd() {
            super.onVideoEnd()
        }
    }
}
