/*
 * Runs the games screen. onCreate applies the stored setting, inflates the layout and records in
 * AppState.isDeviceConnected whether a non-default display exists. It then shows a progress bar,
 * starts InstalledAppsLoader on an IO coroutine, and wires the buttons to shared listener classes
 * whose integer argument picks the action. onResume repeats the display check, so the flag follows
 * displays added or removed while the screen was hidden. A RESULT_OK for request code 1 is passed
 * on as a local "uninstall" broadcast, and the companion's isGamePackage classifies a package by
 * its ApplicationInfo.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import java.util.Locale
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.casting.tv.sharing.R
import base.BaseActivity
import app.main.handlers.ScreenClickListener
import app.adapter.GamesListAdapter
import app.click.GamesBackOrHideClickListener
import app.click.GamesHomeOrAnimateClickListener
import app.click.InstalledAppsLoader
import common.ActivityHelper
import rb.AppState
import rb.GameItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GamesManager_Activity : BaseActivity() {
    lateinit var gamesRecycler: RecyclerView
    lateinit var gamesAdapter: GamesListAdapter
    lateinit var backButton: ImageView
    lateinit var mirroringButton: ImageView
    lateinit var helpButton: ImageView
    var adConfigHelper = ActivityHelper(this)
    lateinit var goHomeButton: Button
    lateinit var startMirroringButton: Button
    lateinit var noDataLayout: ConstraintLayout

    var gameList: ArrayList<GameItem> = arrayListOf()

    lateinit var scaleDownAnimation: Animation


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK goes on; other codes and cancelled results are
        // dropped. The broadcast goes through LocalBroadcastManager, so only receivers registered
        // with it in this process for action "uninstall" get it, with extra "uninstall" set to
        // "yes".
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                val intent = Intent("uninstall")
                intent.putExtra("uninstall", "yes")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so whatever the helper applies is already in place when the
        // layout is inflated.
        adConfigHelper.applyStoredSetting(adConfigHelper.getStoredSetting())
        setContentView(R.layout.gamesmanager_activity)
        updateDisplayState()

        gamesRecycler = findViewById(R.id.gamesRecyclerView)
        backButton = findViewById(R.id.imgBack)
        helpButton = findViewById(R.id.helpBtn)
        mirroringButton = findViewById(R.id.imageMirroring)

        val manager = LinearLayoutManager(this)
        gamesRecycler.layoutManager = manager

        goHomeButton = findViewById(R.id.btnGoToHome)
        startMirroringButton = findViewById(R.id.btnStartMirroring)


        noDataLayout = findViewById(R.id.noDataFoundLayout)

        val packageManager = getPackageManager()
        val mainIntent =
            Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER)
        val progressBar = findViewById<ProgressBar>(R.id.appListProgressBar)

        // The bar is made visible on the main thread before the loader starts. The loader then
        // runs on Dispatchers.IO, so any change it makes to the bar or other views has to be
        // posted back to the main thread.
        progressBar.visibility = ProgressBar.VISIBLE

        CoroutineScope(Dispatchers.IO).launch {
            InstalledAppsLoader.load(this@GamesManager_Activity, packageManager, progressBar)
        }

        // The same listener classes serve several buttons, and the integer picks the action: index
        // 0 of each goes on back and go-home, index 1 on mirroring and help.
        backButton.setOnClickListener(GamesBackOrHideClickListener(this,0))
        goHomeButton.setOnClickListener(GamesHomeOrAnimateClickListener(this,0))
        startMirroringButton.setOnClickListener(ScreenClickListener(this,7))

        // scaleDownAnimation is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException; it is loaded before the mirroring and help
        // listeners are attached.
        scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down)
        mirroringButton.setOnClickListener(GamesBackOrHideClickListener(this,1))
        helpButton.setOnClickListener(GamesHomeOrAnimateClickListener(this,1))

    }


    override fun onResume() {
        super.onResume()
        updateDisplayState()

    }

    /**
     * Sets the flag from the display list: a display whose id is not DEFAULT_DISPLAY sets it true
     * and stops the loop, while the default display sets it false. For ids [0, 2] the first pass
     * writes false and the second true; [0] alone ends false; an empty list leaves the old value.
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
     * A file size in B, KB, MB, GB or TB with one decimal (1024 based), for example 1536 gives
     * "1.5 KB".
     */
    fun humanReadableByteCount(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        var value = bytes.toDouble()
        var unit = -1
        // Below 1024 the count is returned with "B" before this loop. unit starts at -1 and rises
        // once per division, so it indexes "KMGT", and the unit < 3 cap stops at T: 5 * 1024^5
        // bytes is divided four times and gives "5120.0 TB".
        while (value >= 1024 && unit < 3) {
            value /= 1024
            unit++
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "%.1f %sB", value, "KMGT"[unit])
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // A package is a game when its category (API 26+) or its legacy flag says so
        @JvmStatic
        fun isGamePackage(context: GamesManager_Activity, packageName: String): Boolean {
            return try {
                // Flags 0 asks for no extra data; an unknown package throws NameNotFoundException,
                // which the catch turns into false.
                val packageInfo = context.packageManager.getApplicationInfo(packageName, 0)
                // ApplicationInfo.category exists only from API 26 (O); older releases fall back
                // to masking flags with FLAG_IS_GAME.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.e("MyGame", "App Packagename is game : $packageName")
                    packageInfo.category == ApplicationInfo.CATEGORY_GAME
                } else {
                    Log.e("Util", "Package is game 2 : $packageName")
                    (packageInfo.flags and ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("MyGame", "Package info Not Found For : $packageName", e)
                false
            }
        }


    }
}
