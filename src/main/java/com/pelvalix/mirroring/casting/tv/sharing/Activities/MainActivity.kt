/*
 * Runs the home screen of a screen-casting app: it applies the saved language, inflates a drawer
 * layout, asks for notification permission on newer Android, checks for an app update, binds every
 * view and routes taps to feature screens. A native ad is shown only for non-paying users on
 * Wi-Fi, either reused from AppState.mainNativeAd or loaded fresh and handed to external callbacks
 * with the inflated ad view. Most state is shared through the AppState singleton, which holds
 * purchase flags, the cached ad, the connected-display flag and the feature click counter. The
 * nested listener classes run after an animation or an ad flow ends, and they start the next
 * screen. For Videos, Audios and Games they first decide whether the subscription screen should
 * appear instead. onCreate must bind all views before any listener, updateDeviceStatus or menu
 * helper runs, because those dereference the view fields with !!.
 */
package com.pelvalix.mirroring.casting.tv.sharing.Activities

import analytics.Analytics
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.pelvalix.mirroring.casting.tv.sharing.AdsManager.AppOpenManager
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.HowToUseTv
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2
import com.pelvalix.mirroring.casting.tv.sharing.R
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesManager_Activity
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaFilesActivity
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StopScreenMirroringActivity
import com.pelvalix.mirroring.casting.tv.sharing.WebBrowsers.WebBrowserActivity
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI.Uz_WebMirroringactivity
import app.main.handlers.ActionClickListener
import app.main.handlers.DialogActionClickListener
import app.main.handlers.MainAdListener
import app.main.handlers.MainClickListener
import app.main.handlers.MainMenuClickListener
import app.main.handlers.MainMenuClickListener2
import app.main.handlers.MainResultListener
import app.main.handlers.RatingEmojiOkListener
import app.main.handlers.RatingEmojiSelector
import app.main.handlers.RatingEmojiSelectorAlt
import app.transport.DispatchingCallback
import rb.AppState
import common.ActivityHelper
import ads.AdCallback
import base.BaseActivity
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Acts as the click handler only for the drawer views. The other views on the screen get their own
 * listener objects in onCreate, each built with this activity and an integer.
 */
class MainActivity : BaseActivity(), View.OnClickListener {
    /**
     * Both status texts are rewritten by updateDeviceStatus. The first holds the connection
     * headline and the second holds the display name or a tap hint.
     */
    private var deviceStatusText1: TextView? = null
    private var deviceStatusText2: TextView? = null
    private var layoutGames: ConstraintLayout? = null
    private var layoutImages: ConstraintLayout? = null
    private var layoutSupportedDevices: ConstraintLayout? = null
    private var layoutWebBrowsers: ConstraintLayout? = null
    private var layoutWebMirroring: ConstraintLayout? = null
    private var layoutDeviceConnection: ConstraintLayout? = null
    private var layoutVideos: ConstraintLayout? = null
    private var layoutAudios: ConstraintLayout? = null
    @JvmField var layoutTvRemote: ConstraintLayout? = null
    private var lottiePremium: LottieAnimationView? = null
    @JvmField var imageMirroring: ImageView? = null
    private var nativeAdLayout: LinearLayout? = null
    @JvmField var shimmerLayout: ShimmerFrameLayout? = null
    private var imageLanguage: ImageView? = null
    lateinit var drawerLayout: DrawerLayout
    @JvmField var imageMenu: ImageView? = null
    private var imageGoToMainDrawer: ImageView? = null
    private var layoutPremiumDrawer: ConstraintLayout? = null
    private var layoutLanguagesDrawer: ConstraintLayout? = null
    private var tvLanguagesSelectedDrawer: TextView? = null
    private var tvScreenMirroringDrawer: TextView? = null
    private var tvRemoteDrawer: TextView? = null
    private var tvSupportedDevicesDrawer: TextView? = null
    private var tvRateDrawer: TextView? = null
    private var tvFeedbackDrawer: TextView? = null
    private var tvShareDrawer: TextView? = null
    private var tvPrivacyPolicyDrawer: TextView? = null
    /**
     * onBackPressed reads this overlay's visibility, so a back press hides a visible overlay
     * before the exit dialog can ever open.
     */
    @JvmField var noWifiErrorOverlay: ConstraintLayout? = null
    private var ucnoNoWifiErrorButton: Button? = null
    @JvmField var adPlaceholder: FrameLayout? = null
    /**
     * Created in onCreate and reused in onResume, so onResume relies on onCreate having set it
     * first.
     */
    @JvmField var appUpdateManager: AppUpdateManager? = null
    /**
     * Built at field init with this activity. It supplies the saved locale, the feature flags
     * checked through isEnabled, and the context used for shared preferences.
     */
    @JvmField val configHelper: ActivityHelper = ActivityHelper(this)
    /**
     * Both dialogs are kept in fields only so that onStop can dismiss whichever one is showing.
     */
    @JvmField var exitDialog: Dialog? = null
    @JvmField var ratingDialog: AlertDialog? = null

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED. The grant or denial result goes to MainResultListener.
     */
    private val postNotificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), MainResultListener(this))

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale is applied before setContentView, so any change it makes is already in place
        // when the layout and its strings are inflated.
        configHelper.setLocale(configHelper.getSavedLanguage())
        setContentView(R.layout.activity_drawer)
        // onDestroy sets this flag to true, and both onCreate and onResume set it back to false,
        // so it reads false while this screen exists.
        AppOpenManager.mainActivityClosed = false
        // SDK 33 is the first level where POST_NOTIFICATIONS is a runtime permission. Below that,
        // no request is made.
        if (Build.VERSION.SDK_INT >= 33) {
            postNotificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")

        }
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        // The update check runs asynchronously, and success is handled by MainResultListener. Any
        // exception thrown while attaching the listener is ignored, so a failing check never
        // blocks startup.
        try {
            appUpdateInfoTask.addOnSuccessListener(MainResultListener(this))
        } catch (_: Exception) {}

        AppState.launchPending = false
        imageMenu = findViewById(R.id.imageMenu)
        deviceStatusText2 = findViewById(R.id.textViewDeviceConnection2)
        deviceStatusText1 = findViewById(R.id.textViewDeviceConnection1)
        val imageViewDeviceStatus = findViewById<ImageView>(R.id.imageDeviceConnection)
        layoutGames = findViewById(R.id.layoutGames)
        layoutImages = findViewById(R.id.layoutImages)
        layoutSupportedDevices = findViewById(R.id.layoutSupportedDevices)
        layoutWebBrowsers = findViewById(R.id.layoutWebBrowsers)
        layoutWebMirroring = findViewById(R.id.layoutWebMirroring)
        layoutDeviceConnection = findViewById(R.id.layoutDeviceConnection)
        layoutVideos = findViewById(R.id.layoutVideos)
        layoutAudios = findViewById(R.id.layoutAudios)
        layoutTvRemote = findViewById(R.id.layoutTvRemote)

        lottiePremium = findViewById(R.id.lottiePremium)
        imageMirroring = findViewById(R.id.imageMirroring)
        imageLanguage = findViewById(R.id.imageLanguage)
        shimmerLayout = findViewById(R.id.shimmerLayoutMain)
        nativeAdLayout = findViewById(R.id.nativeAdLayoutMain)
        // The shimmer acts as a loading placeholder. It is stopped and hidden in the cached-ad
        // branch below, and it keeps running in the fresh-load branch until something outside this
        // method changes it.
        shimmerLayout!!.startShimmer()

        adPlaceholder = findViewById(R.id.fl_adplaceholder_main)
        drawerLayout = findViewById(R.id.drawer_layout_id)
        imageGoToMainDrawer = findViewById(R.id.imageGoToMainDrawer)
        layoutPremiumDrawer = findViewById(R.id.layoutPremiumDrawer)
        layoutLanguagesDrawer = findViewById(R.id.layoutLanguagesDrawer)
        tvLanguagesSelectedDrawer = findViewById(R.id.tvLanguagesSelectedDrawer)
        tvScreenMirroringDrawer = findViewById(R.id.tvScreenMirroringDrawer)
        tvRemoteDrawer = findViewById(R.id.tvRemoteDrawer)
        tvSupportedDevicesDrawer = findViewById(R.id.tvSupportedDevicesDrawer)
        tvRateDrawer = findViewById(R.id.tvRateDrawer)
        tvFeedbackDrawer = findViewById(R.id.tvFeedbackDrawer)
        tvShareDrawer = findViewById(R.id.tvShareDrawer)
        tvPrivacyPolicyDrawer = findViewById(R.id.tvPrivacyPolicyDrawer)
        noWifiErrorOverlay = findViewById(R.id.no_wifi_error_overlay)
        ucnoNoWifiErrorButton = findViewById(R.id.uz_no_wifi_error_button)

        // Every drawer view is routed to this activity's onClick, which switches on the view id.
        imageGoToMainDrawer!!.setOnClickListener(this)
        layoutPremiumDrawer!!.setOnClickListener(this)
        layoutLanguagesDrawer!!.setOnClickListener(this)
        tvScreenMirroringDrawer!!.setOnClickListener(this)
        tvRemoteDrawer!!.setOnClickListener(this)
        tvSupportedDevicesDrawer!!.setOnClickListener(this)
        tvRateDrawer!!.setOnClickListener(this)
        tvFeedbackDrawer!!.setOnClickListener(this)
        tvShareDrawer!!.setOnClickListener(this)
        tvPrivacyPolicyDrawer!!.setOnClickListener(this)

        // Reads the "selectedLangName" key from a private preferences file (mode 0 is
        // MODE_PRIVATE). If no language was ever saved, the label shows "English".
        tvLanguagesSelectedDrawer!!.text = configHelper.context.getSharedPreferences("Screen Mirror", 0)
            .getString("selectedLangName", "English")


        // All four conditions must hold for an ad. Because isNetworkAvailable returns true only
        // for Wi-Fi on API 23 and above, a phone on mobile data alone gets the ad container
        // hidden.
        if (isNetworkAvailable(this) && !AppState.isPurchased && !AppState.isSubscribed && configHelper.isEnabled("nativeAd_Main")) {
            var adView: NativeAdView?
            adView = if (AppState.nativeAdLayoutType == 1) {
                layoutInflater.inflate(R.layout.native_ad_medium1,
                    null) as NativeAdView
            } else {
                layoutInflater.inflate(R.layout.native_ad_medium2, null) as NativeAdView
            }
            // A cached ad in AppState.mainNativeAd is reused without a network request. A
            // new ad is loaded only when the cache is empty.
            if (AppState.mainNativeAd == null) {
                val builder =
                    AdLoader.Builder(this, resources.getString(R.string.nativeAd_Main))
                // The inflated view is wrapped in a Ref.ObjectRef, so the callback, constructed
                // with selector 7, receives the same view instance this method inflated.
                builder.forNativeAd(DispatchingCallback(7, this, Ref.ObjectRef<NativeAdView>().also { it.element = adView }))
                // Load failures and other ad events go to MainAdListener, which receives this
                // activity.
                val adLoader =
                    builder.withAdListener(MainAdListener(this))
                        .build()
                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                // In the cached-ad branch the ad is ready at once, so the shimmer is hidden and
                // stopped before the real ad view is shown.
                shimmerLayout!!.visibility = View.GONE
                shimmerLayout!!.stopShimmer()
                nativeAdLayout!!.visibility = View.VISIBLE
                populateNativeAd(AppState.mainNativeAd, adView)
                // The placeholder is cleared first so it never holds more than one ad view, even
                // if onCreate runs again on an activity that is being recreated.
                adPlaceholder!!.removeAllViews()
                adPlaceholder!!.addView(adView)
            }
        } else {
            nativeAdLayout!!.visibility = View.GONE
        }
        // Runs only after the status text views are bound, because it writes to them with !!.
        updateDeviceStatus()
        // Four listener classes are reused across views. Each is paired with an integer, so one
        // class with different integers serves different views.
        ucnoNoWifiErrorButton!!.setOnClickListener(MainClickListener(this, 0))
        layoutTvRemote!!.setOnClickListener(MainMenuClickListener2(this, 1))
        lottiePremium!!.setOnClickListener(MainClickListener(this, 2))
        // The animation stays null until this line, so anything that plays scaleDownAnimation must
        // not run before onCreate reaches here.
        scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down)
        layoutGames!!.setOnClickListener(this)
        imageMenu!!.setOnClickListener(MainMenuClickListener(this, 2))
        layoutImages!!.setOnClickListener(MainMenuClickListener2(this, 2))
        layoutWebMirroring!!.setOnClickListener(MainClickListener(this, 3))
        layoutWebBrowsers!!.setOnClickListener(MainMenuClickListener(this, 3))
        layoutSupportedDevices!!.setOnClickListener(MainMenuClickListener2(this, 3))
        layoutVideos!!.setOnClickListener(MainClickListener(this, 4))
        layoutAudios!!.setOnClickListener(MainMenuClickListener(this, 4))
        layoutGames!!.setOnClickListener(MainMenuClickListener(this, 0))
        imageLanguage!!.setOnClickListener(MainMenuClickListener2(this, 0))
        imageMirroring!!.setOnClickListener(MainClickListener(this, 1))
        layoutDeviceConnection!!.setOnClickListener(MainMenuClickListener(this, 1))
    }



    override fun onDestroy() {
        super.onDestroy()
        // Set after super.onDestroy so that other code reading AppOpenManager can tell that the
        // home screen is gone.
        AppOpenManager.mainActivityClosed = true
    }

    override fun onResume() {
        super.onResume()
        // The rating dialog is shown on resume only when both flags are set and the remote flag
        // allows it. Both flags are cleared first, so one request shows the dialog once. If
        // "showRateUs" is disabled, the flags stay set and the dialog is still pending for a later
        // resume.
        if (AppState.rateUsRequested && AppState.rateUsAllowed) {
            if (configHelper.isEnabled("showRateUs")) {
                AppState.rateUsRequested = false
                AppState.rateUsAllowed = false
                showRatingDialog()
            }
        }
        AppOpenManager.mainActivityClosed = false

        // For paying users the ad container is hidden and showPremiumScreen is cleared. That flag
        // is the first condition checked in VideosListener, AudiosListener and GamesListener, so
        // those users are never routed to the subscription screen.
        if (AppState.isPurchased || AppState.isSubscribed) {
            nativeAdLayout!!.visibility = View.GONE
            AppState.showPremiumScreen = false
        }
        try {
            // The update check repeats on every resume, using the manager created in onCreate.
            // Failures are ignored here as well.
            appUpdateManager!!.appUpdateInfo.addOnSuccessListener(MainResultListener(this))
        } catch (_: Exception) {}
        // Re-enables any feature tiles that disableMenuItems may have turned off before navigating
        // away, so returning to this screen always leaves them tappable.
        enableMenuItems()
        updateDeviceStatus()
    }

    override fun onStop() {
        super.onStop()
        // Both dialogs are dismissed whenever the activity stops. They are rebuilt from scratch on
        // their next use, so no dialog state carries over.
        if (exitDialog != null && exitDialog!!.isShowing) {
            exitDialog!!.dismiss()
        }

        if (ratingDialog != null && ratingDialog!!.isShowing) {
            ratingDialog!!.dismiss()
        }
    }

    /**
     * Loaded in onCreate and left public so other listener classes can read it. It is null before
     * onCreate runs.
     */
    @JvmField var scaleDownAnimation: Animation? = null

    /**
     * Decides the connection state from the display list. The first display whose id is not
     * DEFAULT_DISPLAY marks the device as connected, shows that display's name and ends the loop.
     * For example, displays [0, 2 named "HDMI"] first write the disconnected texts for id 0, then
     * overwrite them with "HDMI" and stop. With only display 0 the state is disconnected. With an
     * empty list nothing is written, and AppState.isDeviceConnected keeps its old value.
     */
    fun updateDeviceStatus() {
        val displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
        val displays = displayManager.displays
        for (display in displays) {
            val displayId = display.displayId
            if (displayId != Display.DEFAULT_DISPLAY) {
                deviceStatusText1!!.text = "" + resources.getString(R.string.DeviceIsConnected)
                deviceStatusText2!!.text = "" + display.name
                AppState.isDeviceConnected = true
                break
            } else {
                deviceStatusText1!!.text = "" + resources.getString(R.string.MirroryourphonetoTV)
                deviceStatusText2!!.text = "" + resources.getString(R.string.taptoconnect)
                AppState.isDeviceConnected = false
            }
        }
    }

    /**
     * Back presses are handled in priority order: an open drawer is closed first, then a visible
     * no-Wi-Fi overlay is hidden, and only then is the exit dialog shown.
     */
    override fun onBackPressed() {
        val isDrawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START)
        if (isDrawerOpen) {
            drawerLayout.closeDrawers()
        } else
            if (noWifiErrorOverlay!!.visibility == View.VISIBLE) {
                noWifiErrorOverlay!!.visibility = View.GONE
            } else {
                // A new full-screen dialog is built on every back press that reaches this branch.
                // It is stored in exitDialog so onStop can dismiss it.
                exitDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                // A failure to set the window background is ignored, and the dialog keeps its
                // theme's default background.
                try {
                    val window = exitDialog!!.window
                    window!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.bgApp)))
                } catch (e: Exception) {
                }
                exitDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                exitDialog!!.setContentView(R.layout.exit_dialog)
                val native_ad_container =
                    exitDialog!!.findViewById<View>(R.id.fl_adplaceholder_exit) as FrameLayout
                // The exit dialog only reuses the ad cached in AppState.mainNativeAd and never
                // loads one. INVISIBLE keeps the container's space, so the dialog layout does not
                // shift when no ad is shown.
                if (isNetworkAvailable(this) &&
                    !AppState.isPurchased && !AppState.isSubscribed
                    && AppState.mainNativeAd != null && configHelper.isEnabled("nativeAd_Main")
                ) {
                    val adView: NativeAdView =
                        if (AppState.nativeAdLayoutType == 1) {
                            layoutInflater.inflate(R.layout.native_ad_medium1,
                                null) as NativeAdView
                        } else {
                            layoutInflater.inflate(R.layout.native_ad_medium2,
                                null) as NativeAdView
                        }
                    populateNativeAd(AppState.mainNativeAd, adView)
                    native_ad_container.addView(adView)
                } else {
                    native_ad_container.visibility = View.INVISIBLE
                }
                // The Yes button's handler receives the button itself and this activity. The No
                // button's handler does the same, with selector 0.
                val yes = exitDialog!!.findViewById<View>(R.id.yes) as Button
                yes.setOnClickListener(DialogActionClickListener(this, yes))
                val no = exitDialog!!.findViewById<View>(R.id.no) as Button
                no.setOnClickListener(ActionClickListener(0, this, no))
                exitDialog!!.show()
            }
    }

    /**
     * Closes the drawer if it is open and opens it otherwise. Drawer item handlers call this while
     * the drawer is open, so for them it acts as a close.
     */
    fun toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
        } else {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Each drawer action closes the drawer, logs a named analytics event, then opens its target.
     * The close button only toggles the drawer.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imageGoToMainDrawer -> {
                toggleDrawer()
            }

            R.id.layoutPremiumDrawer -> {
                toggleDrawer()
                Analytics.logEvent(this, "drawer_PremiumButton")
                // Opening premium from the drawer resets the shared feature counter to 1, the same
                // value the feature listeners reset it to after showing the subscription screen.
                AppState.featureClickCount = 1
                // A subscription screen variant of 2 opens the second subscription screen, and any
                // other value opens the first. The "checkActivity" extra tells that screen it was
                // opened from the drawer.
                if (AppState.subscriptionScreenVariant == 2) {
                    val i = Intent(this, SubscriptionScreenActivity_2::class.java)
                    i.putExtra("checkActivity", "Drawer")
                    startActivity(i)
                } else {
                    val i = Intent(this, SubscriptionScreenActivity_1::class.java)
                    i.putExtra("checkActivity", "Drawer")
                    startActivity(i)
                }
            }

            R.id.layoutLanguagesDrawer -> {
                toggleDrawer()
                Analytics.logEvent(this, "drawer_LanguagesButton")
                val i = Intent(this, LanguageActivity::class.java)
                // The target screen reads this boolean extra under exactly this key, so the
                // spelling must match.
                i.putExtra("notFromSplas", true)
                startActivity(i)
            }

            R.id.tvScreenMirroringDrawer -> {
                toggleDrawer()
                Analytics.logEvent(this, "drawer_ScreenMirroringButton")
                val i = Intent(this, HowToUseScreenMirror::class.java)
                startActivity(i)
            }

            R.id.tvRemoteDrawer -> {
                toggleDrawer()
                Analytics.logEvent(this, "drawer_RemoteButton")
                val i = Intent(this, HowToUseTv::class.java)
                startActivity(i)
            }

            R.id.tvSupportedDevicesDrawer -> {
                toggleDrawer()
                Analytics.logEvent(this, "drawer_SupportedDevicesButton")
                val i = Intent(this, SupportedDevicesActivity::class.java)
                startActivity(i)
            }

            R.id.tvRateDrawer -> {
                toggleDrawer()
                Analytics.logEvent(this, "drawer_RateUsButton")
                showRatingDialog()
            }

            R.id.tvFeedbackDrawer -> {
                toggleDrawer()
                Analytics.logEvent(this, "drawer_FeedbackButton")
                // The recipient list has one address, taken from a string resource.
                sendFeedbackEmail(this, arrayOf<String>(getString(R.string.EmailAddress)))
            }

            R.id.tvShareDrawer -> {
                toggleDrawer()
                Analytics.logEvent(this, "drawer_ShareButton")
                // The shared text ends with a store listing link built from this app's package
                // name, so it follows whatever package the app is built under.
                val shareBody =
                    "Download this awesome app to cast your mobile screen on TV and computer Screens\n " + " http://play.google.com/store/apps/details?id=" + packageName
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            }

            R.id.tvPrivacyPolicyDrawer -> {
                toggleDrawer()
                Analytics.logEvent(this, "drawer_PrivacyPolicyButton")
                // If no app can view the URL, startActivity throws. The exception is printed and
                // ignored, so the tap simply does nothing.
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse("https://privacy-policy.example/")
                    startActivity(i)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sends ACTION_SEND with a mailto ACTION_SENDTO selector, so only email apps are offered while
     * the recipient and subject extras travel with the SEND intent. The chooser title is the same
     * string resource as the address. If no email app exists, a toast is shown instead of
     * crashing.
     */
    fun sendFeedbackEmail(context: Context, emailTo: Array<String>) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")

        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_EMAIL, emailTo)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Screen Mirror App Feedback")
        sendIntent.putExtra(Intent.EXTRA_TEXT, "")
        sendIntent.selector = intent

        try {
            context.startActivity(Intent.createChooser(sendIntent,
                context.getString(R.string.EmailAddress)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No apps found for this action", Toast.LENGTH_SHORT).show()
        }
    }

    // True only when the active network is Wi-Fi (API 23+), else when any network is connected.
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(network)
                // When the capabilities lookup returns null, the safe call yields null, and
                // comparing with true turns that into false.
                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                    return true
                }
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isConnected
            }
        }
        return false
    }

    /**
     * Binds the template's asset views by id, then fills them from the ad. Missing optional assets
     * are set INVISIBLE so the layout keeps its shape, except the icon, which is set GONE. The
     * headline is always written and assumes the template has a TextView with id ad_headline.
     */
    fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)


        val adHeadline = nativeAd.headline
        val adDesc = nativeAd.body
        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
            (adView.callToActionView as Button).setBackgroundColor(Color.parseColor("" + AppState.nativeAdButtonColor))
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)!!.rating =
                nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }
        // Called only after every asset view is assigned and filled, so the ad library can
        // register those views with this ad.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Builds the five-emoji rating dialog. Each emoji ImageView and its caption TextView are
     * wrapped in a Ref.ObjectRef, so all five listeners hold the same shared references to every
     * emoji and caption. The dialog is stored in ratingDialog so onStop can dismiss it.
     */
    @SuppressLint("MissingInflatedId")
    fun showRatingDialog() {
        // One shared holder lets every emoji listener and the Done button share one mutable
        // rating. It starts at 5, so Done without a tap uses 5.
        val selected = Ref.ObjectRef<Int>()
        selected.element = 5
        val builder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.rating_dialog, null)
        val rubbish = Ref.ObjectRef<ImageView>(); rubbish.element = dialogView.findViewById(R.id.img_rubbish)
        val bad = Ref.ObjectRef<ImageView>(); bad.element = dialogView.findViewById(R.id.img_bad)
        val oky = Ref.ObjectRef<ImageView>(); oky.element = dialogView.findViewById(R.id.img_oky)
        val good = Ref.ObjectRef<ImageView>(); good.element = dialogView.findViewById(R.id.img_good)
        val great = Ref.ObjectRef<ImageView>(); great.element = dialogView.findViewById(R.id.img_great)
        val rubbishTv = Ref.ObjectRef<TextView>(); rubbishTv.element = dialogView.findViewById(R.id.tv_rubbish)
        val badTv = Ref.ObjectRef<TextView>(); badTv.element = dialogView.findViewById(R.id.tv_bad)
        val okyTv = Ref.ObjectRef<TextView>(); okyTv.element = dialogView.findViewById(R.id.tv_oky)
        val goodTv = Ref.ObjectRef<TextView>(); goodTv.element = dialogView.findViewById(R.id.tv_good)
        val greatTv = Ref.ObjectRef<TextView>(); greatTv.element = dialogView.findViewById(R.id.tv_great)
        val btnDone = dialogView.findViewById<TextView>(R.id.btnDone)
        val close = dialogView.findViewById<ImageView>(R.id.img_close)


        // The first and fourth emojis share RatingEmojiSelector with the integers 0 and 1. The
        // second and fifth share RatingEmojiSelectorAlt with 0 and 1. The middle one uses its own
        // listener class, which takes no integer.
        rubbish.element.setOnClickListener(RatingEmojiSelector(rubbish,
            bad,
            oky,
            good,
            great,
            rubbishTv,
            this,
            badTv,
            okyTv,
            goodTv,
            greatTv,
            selected,
            0))
        bad.element.setOnClickListener(RatingEmojiSelectorAlt(rubbish,
            bad,
            oky,
            good,
            great,
            rubbishTv,
            this,
            badTv,
            okyTv,
            goodTv,
            greatTv,
            selected,
            0))
        oky.element.setOnClickListener(RatingEmojiOkListener(rubbish,
            bad,
            oky,
            good,
            great,
            rubbishTv,
            this,
            badTv,
            okyTv,
            goodTv,
            greatTv,
            selected))
        good.element.setOnClickListener(RatingEmojiSelector(rubbish,
            bad,
            oky,
            good,
            great,
            rubbishTv,
            this,
            badTv,
            okyTv,
            goodTv,
            greatTv,
            selected,
            1))
        great.element.setOnClickListener(RatingEmojiSelectorAlt(rubbish,
            bad,
            oky,
            good,
            great,
            rubbishTv,
            this,
            badTv,
            okyTv,
            goodTv,
            greatTv,
            selected,
            1))
        // Done receives the shared rating holder, so it reads whatever value the emoji listeners
        // last stored, or 5 if none was tapped.
        btnDone.setOnClickListener(DialogActionClickListener(0,
            selected,
            this))
        close.setOnClickListener(MainClickListener(this, 5))
        builder.setView(dialogView)
        ratingDialog = builder.create()
        // The window background is made transparent so only the inflated layout's own background
        // is drawn. requireNonNull throws NullPointerException if the dialog has no window.
        Objects.requireNonNull<Window>(ratingDialog!!.window).setBackgroundDrawableResource(
            android.R.color.transparent)
        ratingDialog!!.show()
    }

    /**
     * Turns off the seven feature tiles but leaves the TV remote tile and the mirroring icon
     * alone. A NullPointerException from calling this before onCreate binds the views is
     * swallowed.
     */
    fun disableMenuItems() {
        try {
            layoutSupportedDevices!!.isEnabled = false
            layoutImages!!.isEnabled = false
            layoutWebBrowsers!!.isEnabled = false
            layoutWebMirroring!!.isEnabled = false
            layoutVideos!!.isEnabled = false
            layoutAudios!!.isEnabled = false
            layoutGames!!.isEnabled = false
        } catch (e: Exception) {
        }
    }

    /**
     * Undoes disableMenuItems and also re-enables the TV remote tile and the mirroring icon,
     * including their clickable state. Partial failures are swallowed, so a null view stops the
     * remaining assignments silently.
     */
    fun enableMenuItems() {
        try {
            layoutImages!!.isEnabled = true
            layoutSupportedDevices!!.isEnabled = true
            layoutWebBrowsers!!.isEnabled = true
            layoutWebMirroring!!.isEnabled = true
            layoutVideos!!.isEnabled = true
            layoutAudios!!.isEnabled = true
            layoutGames!!.isEnabled = true
            layoutTvRemote!!.isEnabled = true
            layoutTvRemote!!.isClickable = true
            imageMirroring!!.isClickable = true
            imageMirroring!!.isEnabled = true
        } catch (e: Exception) {
        }
    }

    /**
     * Runs when the mirroring animation ends. It restores the remote tile and mirroring icon, then
     * opens the stop screen if updateDeviceStatus last found an external display, or the start
     * screen otherwise.
     */
    class MirroringAnimationListener(private val activity: MainActivity) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            activity.layoutTvRemote!!.isEnabled = true
            activity.layoutTvRemote!!.isClickable = true
            activity.imageMirroring!!.isClickable = true
            activity.imageMirroring!!.isEnabled = true
            if (AppState.isDeviceConnected) {
                Analytics.logEvent(activity, "cast_btn_StopScreenCast")
                val i = Intent(
                    activity, StopScreenMirroringActivity::class.java
                )
                activity.startActivity(i)
            } else {
                Analytics.logEvent(activity, "main_ScreenCastIcon")
                val i = Intent(
                    activity, StartScreenMirroringActivity::class.java
                )
                activity.startActivity(i)
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Opens or closes the drawer only once the menu icon's animation has finished, and logs the
     * tap at that moment.
     */
    class MenuAnimationListener(private val activity: MainActivity) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            Analytics.logEvent(activity, "main_MenuIcon")
            activity.toggleDrawer()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }


    /**
     * Runs once the ad flow finishes and then opens web mirroring. Like the other AdCallback
     * classes here, it holds the activity only to start the next screen.
     */
    class WebMirroringListener(private val activity: MainActivity) : AdCallback {
        override fun onComplete() {
            val i = Intent(activity, Uz_WebMirroringactivity::class.java)
            activity.startActivity(i)
        }
    }


    /**
     * Opens the web browser screen once the ad flow calls onComplete.
     */
    class WebBrowsersListener(private val activity: MainActivity) : AdCallback {
        override fun onComplete() {
            val i = Intent(activity, WebBrowserActivity::class.java)
            activity.startActivity(i)
        }
    }



    /**
     * Opens the supported devices screen once the ad flow completes.
     */
    class SupportedDevicesListener(private val activity: MainActivity) : AdCallback {
        override fun onComplete() {
            val i = Intent(activity, SupportedDevicesActivity::class.java)
            activity.startActivity(i)
        }
    }



    /**
     * Gates the Videos feature with a counter that Audios, Games and the drawer's premium button
     * also share. With premiumScreenInterval 3 and the counter at 1: the first tap opens videos
     * and raises the counter to 2, the second tap opens videos and raises it to 3, and the third
     * tap shows the subscription screen and resets the counter to 1. Paying users and
     * showPremiumScreen false always skip the gate.
     */
    class VideosListener(private val activity: MainActivity) : AdCallback {

        override fun onComplete() {
            activity.enableMenuItems()
            Analytics.logEvent(activity, "main_VideosButton")
            if (AppState.showPremiumScreen && AppState.featureClickCount >= AppState.premiumScreenInterval && !AppState.isSubscribed && !AppState.isPurchased) {
                AppState.featureClickCount = 1
                if (AppState.subscriptionScreenVariant == 2) {
                    val i = Intent(activity, SubscriptionScreenActivity_2::class.java)
                    i.putExtra("checkActivity", "Videos")
                    activity.startActivity(i)
                } else {
                    val i = Intent(activity, SubscriptionScreenActivity_1::class.java)
                    i.putExtra("checkActivity", "Videos")
                    activity.startActivity(i)
                }
            } else {
                AppState.featureClickCount++
                val i = Intent(activity, MediaFilesActivity::class.java)
                i.putExtra("fileType", "Videos")
                activity.startActivity(i)
            }
        }
    }


    /**
     * Applies the same shared-counter gate as VideosListener, but opens the media list with the
     * "Audios" file type.
     */
    class AudiosListener(private val activity: MainActivity) : AdCallback {

        override fun onComplete() {
            activity.enableMenuItems()
            Analytics.logEvent(activity, "main_AudiosButton")
            if (AppState.showPremiumScreen && AppState.featureClickCount >= AppState.premiumScreenInterval && !AppState.isSubscribed && !AppState.isPurchased) {
                AppState.featureClickCount = 1
                if (AppState.subscriptionScreenVariant == 2) {
                    val i = Intent(activity, SubscriptionScreenActivity_2::class.java)
                    i.putExtra("checkActivity", "Audios")
                    activity.startActivity(i)
                } else {
                    val i = Intent(activity, SubscriptionScreenActivity_1::class.java)
                    i.putExtra("checkActivity", "Audios")
                    activity.startActivity(i)
                }
            } else {
                AppState.featureClickCount++
                val i = Intent(activity, MediaFilesActivity::class.java)
                i.putExtra("fileType", "Audios")
                activity.startActivity(i)
            }
        }
    }



    /**
     * Applies the same shared-counter gate and opens the games screen. No extra is added to that
     * intent.
     */
    class GamesListener(private val activity: MainActivity) : AdCallback {

        override fun onComplete() {
            activity.enableMenuItems()
            Analytics.logEvent(activity, "main_GamesButton")
            if (AppState.showPremiumScreen && AppState.featureClickCount >= AppState.premiumScreenInterval && !AppState.isSubscribed && !AppState.isPurchased) {
                AppState.featureClickCount = 1
                if (AppState.subscriptionScreenVariant == 2) {
                    val i = Intent(activity, SubscriptionScreenActivity_2::class.java)
                    i.putExtra("checkActivity", "Games")
                    activity.startActivity(i)
                } else {
                    val i = Intent(activity, SubscriptionScreenActivity_1::class.java)
                    i.putExtra("checkActivity", "Games")
                    activity.startActivity(i)
                }
            } else {
                AppState.featureClickCount++
                val i = Intent(activity, GamesManager_Activity::class.java)
                activity.startActivity(i)
            }
        }
    }



    /**
     * Chooses between the stop and start mirroring screens from AppState.isDeviceConnected, as
     * last set by updateDeviceStatus. It differs from MirroringAnimationListener only in the event
     * names it logs and in not re-enabling any views.
     */
    class ScreenCastListener(private val activity: MainActivity) : AdCallback {

        override fun onComplete() {
            if (AppState.isDeviceConnected) {
                Analytics.logEvent(activity, "main_StopScreenCastButton")
                val i = Intent(activity, StopScreenMirroringActivity::class.java)
                activity.startActivity(i)
            } else {
                Analytics.logEvent(activity, "main_StartScreenCastButton")
                val i = Intent(activity, StartScreenMirroringActivity::class.java)
                activity.startActivity(i)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
