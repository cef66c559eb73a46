/*
 * Lists Wi-Fi TV remote brands (Roku, Samsung, Android TV and LG) beneath an optional collapsible
 * banner ad. The banner loads only when there is a qualifying connection, the user has no purchase
 * or subscription, and the "bannerAd_WifiOptions" switch is on. Roku and Android TV taps show an
 * ad through AdManager and open their list screens from onComplete. Samsung and LG taps increment
 * AppState.clickCount and open a dialog instead of navigating. That dialog is kept in a field so
 * that onStop can dismiss it.
 */
package com.pelvalix.mirroring.casting.tv.sharing.Activities

import analytics.Analytics
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.main.handlers.ScreenClickListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.AndroidStaticListActivity
import com.pelvalix.mirroring.casting.tv.sharing.R
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.RokuStaticListActivity
import base.BaseActivity
import ads.AdCallback
import ads.AdManager
import ads.BannerAdListener
import ads.BannerAdLoader
import common.ActivityHelper
import rb.AppState

class WifiRemoteOptionsActivity : BaseActivity(), View.OnClickListener {
    companion object {
        const val initialState = 0
    }

    lateinit var rokuLayout: ConstraintLayout
    lateinit var samsungLayout: ConstraintLayout
    lateinit var androidTvLayout: ConstraintLayout
    lateinit var lgLayout: ConstraintLayout
    lateinit var bannerContainer: LinearLayout
    lateinit var adLoadingText: TextView
    lateinit var backButton: ImageView
    lateinit var adManager: ActivityHelper
    /**
     * Holds the most recent dialog. Each showNewFeaturesDialog call replaces it, so onStop can
     * dismiss only the latest one.
     */
    var dialog: Dialog? = null

    init {
        adManager = ActivityHelper(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the helper's stored state before the layout is inflated.
        adManager.restoreState(adManager.readState())
        setContentView(R.layout.activity_wifi_options)

        rokuLayout = findViewById(R.id.layoutRokuTv)
        samsungLayout = findViewById(R.id.layoutSamsungTv)
        androidTvLayout = findViewById(R.id.layoutAndroidTv)
        lgLayout = findViewById(R.id.layoutLgTv)
        backButton = findViewById(R.id.imgBack)

        bannerContainer = findViewById<LinearLayout>(R.id.bannerAds)

        adLoadingText = findViewById<TextView>(R.id.adLoadingText)


        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Same rule as the previous screen: on API 23 and above, the active network must have
        // Wi-Fi transport; below that, any connected network counts.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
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
        val isEnableBannerWifiOptions = adManager.isAdEnabled("bannerAd_WifiOptions")

        // If any condition fails, the else branch hides the banner container.
        if (isConnected && !isPurchased && !isSubscribed && isEnableBannerWifiOptions) {
            val bannerAdLoader = BannerAdLoader(this)
            // The loader's adView is set to a new AdView before its unit id and size are assigned.
            bannerAdLoader.adView = AdView(this)
            bannerAdLoader.adView.adUnitId = getString(R.string.bannerIdCollapsible)
            // The ad unit and size must be set on the AdView before loadAd is called.
            val adSize: AdSize = bannerAdLoader.getAdSize()
            bannerAdLoader.adView.setAdSize(adSize)
            // Requests a collapsible banner anchored at the bottom
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            val adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
            bannerAdLoader.adView.loadAd(adRequest)
            // The listener receives the loader, the banner container and the loading label, which
            // are the views it can update.
            bannerAdLoader.adView.adListener = BannerAdListener(bannerAdLoader, bannerContainer, adLoadingText)
        } else {
            // GONE removes the banner row from the layout entirely.
            bannerContainer.visibility = View.GONE
        }


        rokuLayout.setOnClickListener(this)
        samsungLayout.setOnClickListener(this)
        androidTvLayout.setOnClickListener(this)
        lgLayout.setOnClickListener(this)
        backButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.layoutRokuTv -> {
                Analytics.logEvent(this, "btnRoku_WifiRemotesActivity")
                AdManager.getInstance().showAd(this@WifiRemoteOptionsActivity, object : AdCallback {
                    override fun onComplete() {
                        startActivity(
                            Intent(
                                this@WifiRemoteOptionsActivity,
                                RokuStaticListActivity::class.java
                            )
                        )
                    }
                })
            }

            R.id.layoutSamsungTv -> {
                Analytics.logEvent(this, "btnSamsung_WifiRemotesActivity")
                    // No ad is shown for this choice. The counter is incremented on each tap, then
                    // the dialog opens.
                    AppState.clickCount++
                showNewFeaturesDialog()
            }

            R.id.layoutAndroidTv -> {
                Analytics.logEvent(this, "btnAndroid_WifiRemotesActivity")
                AdManager.getInstance()
                    .showAd(this@WifiRemoteOptionsActivity, object : AdCallback {
                        override fun onComplete() {
                            startActivity(
                                Intent(
                                    this@WifiRemoteOptionsActivity,
                                    AndroidStaticListActivity::class.java
                                )
                            )
                        }
                    })
            }

            R.id.layoutLgTv -> {
                Analytics.logEvent(this, "btnLg_WifiRemotesActivity")
                AppState.clickCount++
                showNewFeaturesDialog()
            }

            R.id.imgBack -> onBackPressed()
        }
    }

    /**
     * Creates a new Dialog on every call. If setting the transparent window background throws, the
     * error is swallowed and the dialog still shows.
     */
    fun showNewFeaturesDialog() {
        dialog = Dialog(this)
        try {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {

        }
        // The no-title feature must be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.newfeatures_dialoug)
        // The cast throws if newfeatures_dialoug lacks btnBackToHome, since findViewById then
        // returns null.
        var btnBackToHome = dialog!!.findViewById<Button>(R.id.btnBackToHome) as Button

        // The button's click handling is given this activity and the value 1.
        btnBackToHome.setOnClickListener(ScreenClickListener(this, 1))

        dialog!!.show()
    }

    /**
     * Dismisses a dialog that is still showing, so it does not remain on screen after the activity
     * stops.
     */
    override fun onStop() {
        super.onStop()

        if (dialog != null) {
            if (dialog!!.isShowing) {

                dialog!!.dismiss()

            }
        }
    }
}
