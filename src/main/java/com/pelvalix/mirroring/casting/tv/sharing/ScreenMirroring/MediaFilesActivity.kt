/*
 * Lists images, videos or audios, picked by the "fileType" extra, in a tabbed ViewPager once media
 * read permission is held. onCreate sets AppState flags and loads a banner ad only when the
 * connection and ad settings qualify. It wires the buttons to shared listener classes by integer
 * index, then either builds the pager or requests permission. onRequestPermissionsResult and
 * onResume can also build the pager, but setupViewPager returns early once an adapter is set, so
 * it is filled once. Denied results are counted, and past two the app's system settings page is
 * opened instead.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Display
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.pelvalix.mirroring.casting.tv.sharing.R
import base.BaseActivity
import app.main.handlers.ScreenClickListener
import app.adapter.AudiosPagerAdapter
import app.adapter.ImagesPagerAdapter
import app.adapter.VideosPagerAdapter
import ads.BannerAdListener
import ads.BannerAdLoader
import app.click.MediaFilesClickListener
import app.feedback.ClickHandler
import common.ActivityHelper
import rb.AppState

class MediaFilesActivity : BaseActivity() {
    lateinit var backButton: ImageView
    lateinit var mirroringButton: ImageView
    lateinit var helpButton: ImageView
    lateinit var titleText: TextView
    lateinit var scaleDownAnimation: Animation
    /**
     * Number of denied permission results so far; onRequestPermissionsResult reads it to decide
     * when to send the user to settings.
     */
    var permissionRequestCount = 0
    lateinit var noPermissionLayout: LinearLayout
    lateinit var askPermissionButton: Button
    @JvmField
    val PERMISSION_REQUEST_CODE = 200
    var fileType = ""
    var adConfigHelper = ActivityHelper(this)
    lateinit var bannerContainer: LinearLayout
    lateinit var adLoadingText: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adConfigHelper.applyStoredSetting(adConfigHelper.getStoredSetting())
        setContentView(R.layout.activity_media_files)
        AppState.inMediaFiles = true
        updateDisplayState()


        // getStringExtra returns null when the extra is missing, and toString() on null gives the
        // text "null". That matches neither "Images" nor "Videos", so it selects the audio title
        // and pager.
        fileType = intent.getStringExtra("fileType").toString()
        backButton = findViewById(R.id.imgBack)
        helpButton = findViewById(R.id.helpBtn)
        titleText = findViewById(R.id.tv_title)
        mirroringButton = findViewById(R.id.imageMirroring)
        bannerContainer = findViewById(R.id.bannerAds)
        adLoadingText = findViewById(R.id.adLoadingText)

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 (M), only an active network with Wi-Fi transport counts; before that, any
        // connected active network counts, mobile data included.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                false
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo?.isConnected == true
        }
        // A banner needs all four: the connection check, no purchase, no subscription and an
        // enabled "bannerAd_ImageVideosAudios" setting. Otherwise the container is hidden and no
        // ad is requested.
        if (isConnected && !AppState.isPurchased && !AppState.isSubscribed && adConfigHelper.isEnabled("bannerAd_ImageVideosAudios")) {
            val anchoredAdLoader = BannerAdLoader(this)
            anchoredAdLoader.adView = AdView(this)
            // The unit id and ad size are set before loadAd, as the Google Mobile Ads SDK needs
            // both before a request.
            anchoredAdLoader.adView.setAdUnitId(getString(R.string.bannerIdAdaptive))
            val adSize = anchoredAdLoader.getAdSize()
            anchoredAdLoader.adView.setAdSize(adSize)
            val request = AdRequest.Builder().build()
            anchoredAdLoader.adView.loadAd(request)
            anchoredAdLoader.adView.setAdListener(BannerAdListener(anchoredAdLoader, bannerContainer, adLoadingText))
        } else {
            bannerContainer.visibility = View.GONE
        }


        AppState.mediaFilesShown = true
        // Same three-way split as setupViewPager: anything other than "Images" or "Videos" is
        // treated as audio.
        if (fileType == "Images") {
            titleText.setText("" + resources.getString(R.string.Images))
        } else if (fileType == "Videos") {
            titleText.setText("" + resources.getString(R.string.Videos))
        } else {
            titleText.setText("" + resources.getString(R.string.Audios))
        }
        askPermissionButton = findViewById(R.id.ask_permission_again)
        noPermissionLayout = findViewById(R.id.no_permission_container)

        backButton.setOnClickListener(MediaFilesClickListener(this,0))
        scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down)
        mirroringButton.setOnClickListener(ClickHandler(this,4))
        helpButton.setOnClickListener(ScreenClickListener(this,8))
        askPermissionButton.setOnClickListener(MediaFilesClickListener(this,1))

        // API 33 (TIRAMISU) and up uses the three granular media permissions; older releases ask
        // for READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasMediaPermissions(this)) {


                setupViewPager()
            } else {
                // The answer arrives in onRequestPermissionsResult with PERMISSION_REQUEST_CODE;
                // until then the pager has no adapter.
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ), PERMISSION_REQUEST_CODE
                )
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Permission is granted

                setupViewPager()
            } else {
                // Permission is not granted, request the permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_CODE
                )
            }
        }


    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun hasMediaPermissions(context: Context): Boolean {
            val imagesPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
            val audiosPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO)
            val videosPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO)

            return imagesPermission == PackageManager.PERMISSION_GRANTED &&
                    audiosPermission == PackageManager.PERMISSION_GRANTED &&
                    videosPermission == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults, as when the request dialog is interrupted, passes neither branch
        // below and changes nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Every requested permission must be granted. On API 33+ that is all three media
        // permissions.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                noPermissionLayout.visibility = View.GONE


                setupViewPager()
            } else {
                // The count rises only in the else branch. The first denial goes 0 to 1 and the
                // second 1 to 2. The third finds 2 and opens settings, as does every later denial,
                // since the count is not raised again.
                if (permissionRequestCount >= 2) {
                    Toast.makeText(
                        this,
                        "Turn On required permissions from settings to use this feature!",
                        Toast.LENGTH_LONG
                    ).show();
                    //open application setting dialog
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI for this app opens its own details page. On return, onResume
                    // rechecks the permission and builds the pager if it is now granted.
                    val uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 999);

                } else {
                    // Permission denied, increment the count
                    permissionRequestCount += 1

                    // Show the UI for asking permission
                    noPermissionLayout.visibility = View.VISIBLE

                    // Show a message indicating that the permission is denied
                    Toast.makeText(
                        this,
                        "Permissions denined, Permissions are required to use the app..",
                        Toast.LENGTH_SHORT
                    ).show()
                }



            }

        }
    }

    override fun onResume() {
        super.onResume()

        // This runs right after onCreate too. A pager that is already built is kept as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasMediaPermissions(this)) {
                // Hides the permission prompt that an earlier denial may have shown before
                // building the pager.
                noPermissionLayout.setVisibility(View.GONE)

                setupViewPager()
            }
        } else {
           val hasGranted = ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

            if (hasGranted){
                noPermissionLayout.setVisibility(View.GONE)

                setupViewPager()
            }
        }


        // Refreshes the display flag read by MediaMirroringAnimationListener. It also re-enables
        // the help and mirroring buttons, as that listener and MediaOnBoardingAnimationListener do
        // when their animations end.
        updateDisplayState()
        helpButton.setClickable(true)
        helpButton.setEnabled(true)
        mirroringButton.setClickable(true)
        mirroringButton.setEnabled(true)
    }

    /**
     * Same rule as in GamesManager_Activity: any display id other than DEFAULT_DISPLAY sets
     * AppState.isDeviceConnected true and stops the loop; ids [0] alone give false.
     */
    fun updateDisplayState() {
        val mDisplayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
        for (d in mDisplayManager.displays) {
            if (d.getDisplayId() != Display.DEFAULT_DISPLAY) {
                AppState.isDeviceConnected = true
                break
            } else {
                AppState.isDeviceConnected = false
            }
        }
    }


    /**
     * The first call sets the adapter and starts on the first tab. Later calls keep it, so it is
     * safe to call from both onCreate and onResume.
     */
    fun setupViewPager() {


        val tabLayout = findViewById<TabLayout>(R.id.tab_video)
        val viewPager = findViewById<ViewPager>(R.id.viewpager_video)
        // A set adapter means the pager was already built, so later calls return here and do not
        // reset the selected tab.
        if (viewPager.adapter != null) return
        if (fileType == "Images") {
            // Each adapter gets the support FragmentManager and this activity; the pager starts on
            // tab 0.
            viewPager.adapter = supportFragmentManager.let { ImagesPagerAdapter(it, this) }
            viewPager.currentItem = 0


        } else if (fileType == "Videos") {
            viewPager.adapter = supportFragmentManager.let { VideosPagerAdapter(it, this) }
            viewPager.currentItem = 0
        } else {
            viewPager.adapter = supportFragmentManager.let { AudiosPagerAdapter(it, this) }
            viewPager.currentItem = 0
        }
        // Creates the tabs from the adapter's pages and keeps tab selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager)
    }

}
