/*
 * Shows the supported-devices screen and, when conditions allow, a native ad inside it. onCreate
 * wires views and click listeners, then checks connectivity, purchase state in AppState and an ad
 * toggle from adManager. It then hides the ad area, shows an ad already cached in AppState, or
 * starts an AdLoader whose callback gets the inflated ad view through a shared holder.
 * populateNativeAd maps layout children onto the NativeAdView's asset slots, fills each from the
 * ad, and hides slots whose asset is null.
 */
package com.pelvalix.mirroring.casting.tv.sharing.Activities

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

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.pelvalix.mirroring.casting.tv.sharing.R

import base.BaseActivity

import app.main.handlers.ClickActionListener
import app.main.handlers.ScreenClickListener
import app.main.handlers.SupportedDevicesAdListener

import rb.AppState
import common.ActivityHelper

import app.transport.DispatchingCallback

import kotlin.jvm.internal.Ref

class SupportedDevicesActivity : BaseActivity() {
    @JvmField var adPlaceholder: FrameLayout? = null
    @JvmField var shimmerLayout: ShimmerFrameLayout? = null
    var adLayout: LinearLayout? = null
    var backButton: ImageView? = null
    /**
     * Created with this activity; onCreate uses it to reapply a value it loads before the layout
     * is set, and to check whether the native ad key is enabled.
     */
    var adManager: ActivityHelper = ActivityHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.adManager.applyStoredValue(this.adManager.loadStoredValue())
        setContentView(R.layout.activity_supported_devices)

        adPlaceholder = findViewById(R.id.fl_adplaceholder_main)
        shimmerLayout = findViewById(R.id.shimmerLayout_main)
        adLayout = findViewById(R.id.ad_layout_it)
        backButton = findViewById(R.id.imgBack)
        // The done label passes DEFAULT_ID to its listener, while the back button at the end of
        // onCreate passes 1.
        findViewById<TextView>(R.id.tvDone).setOnClickListener(ScreenClickListener(this, DEFAULT_ID))

        val connectivityManager = getSystemService("connectivity") as ConnectivityManager

        // Wi-Fi is required on API 23+, any connection before that
        val isConnected = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                val network = connectivityManager.activeNetwork
                val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            }
            else -> {
                @Suppress("DEPRECATION")
                connectivityManager.activeNetworkInfo?.isConnected == true
            }
        }

        // Any one condition hides the ad: no qualifying connection, a purchase or subscription
        // flag, or the ad key switched off. GONE makes the container take no space.
        if (!isConnected || AppState.isPurchased || AppState.isSubscribed || !adManager.isAdEnabled("nativeAd_SupportedDevices")) {
            adLayout!!.visibility = View.GONE
        } else {
            // The view is inflated before it is known whether an ad is cached, so both branches
            // share it; the Ref holder lets the load callback reach it later.
            val adViewRef = Ref.ObjectRef<NativeAdView>()
            // Layout type 1 selects the first large template; every other value, including 0,
            // falls to the second.
            adViewRef.element = if (AppState.nativeAdLayoutType == 1) {
                layoutInflater.inflate(R.layout.native_ad_large1, null) as NativeAdView
            } else {
                layoutInflater.inflate(R.layout.native_ad_large2, null) as NativeAdView
            }

            // With no ad cached in AppState a fresh request is sent, and the shimmer is left
            // untouched on this path.
            if (AppState.supportedDevicesNativeAd == null) {
                val adLoader = AdLoader.Builder(this, resources.getString(R.string.nativeAd_Main))
                adLoader.forNativeAd(DispatchingCallback(8, this, adViewRef))
                val adLoaderInstance = adLoader
                    .withAdListener(SupportedDevicesAdListener(this))
                    .build()
                adLoaderInstance.loadAd(AdRequest.Builder().build())
            } else {
                // A cached ad is shown at once, so the loading shimmer is hidden and stopped
                // before the view is filled.
                shimmerLayout!!.visibility = View.GONE
                shimmerLayout!!.stopShimmer()
                val nativeAd = AppState.supportedDevicesNativeAd
                populateNativeAd(nativeAd!!, adViewRef.element!!)
                // Clearing first leaves the ad view as the placeholder's only child.
                adPlaceholder!!.removeAllViews()
                adPlaceholder!!.addView(adViewRef.element)
            }
        }

        backButton!!.setOnClickListener(ClickActionListener(this, 1))
    }

    /**
     * Each asset view is registered on adView before filling, because the filling steps read them
     * back through the adView properties with casts and !!, so a layout missing one of these ids
     * throws.
     */
    fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        adView.mediaView!!.setMediaContent(nativeAd.mediaContent)

        // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so a missing body still keeps its
        // space in the layout.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = 4
        } else {
            adView.bodyView!!.visibility = 0
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = 4
        } else {
            adView.callToActionView!!.visibility = 0
            (adView.callToActionView as Button).text = nativeAd.callToAction
            (adView.callToActionView as Button).setBackgroundColor(Color.parseColor("" + AppState.nativeAdButtonColor))
        }

        // Unlike the other optional assets, a missing icon uses GONE and gives up its space.
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = 0
        }

        if (nativeAd.price == null) {
            adView.priceView!!.visibility = 4
        } else {
            adView.priceView!!.visibility = 0
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView!!.visibility = 4
        } else {
            adView.storeView!!.visibility = 0
            (adView.storeView as TextView).text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = 4
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = 0
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = 4
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = 0
        }

        // Called after every asset view is set and filled, so the ad is bound to a complete view.
        adView.setNativeAd(nativeAd)
        val mediaContent = nativeAd.mediaContent
        // mediaContent is asserted non-null here; the lifecycle listener is attached only when the
        // ad carries video.
        val videoController = mediaContent!!.videoController
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(VideoLifecycleListener())
        }
    }

    class VideoLifecycleListener : VideoController.VideoLifecycleCallbacks() {
        override fun onVideoEnd() {
            super.onVideoEnd()
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
