/*
 * Shows the screen that the mirroring animation listeners open when AppState.isDeviceConnected is
 * true. After applying the stored setting and inflating the layout, it attaches ClickHandler index
 * 5 to the keep-connected button and ScreenClickListener index 9 to the disconnect button; those
 * classes decide what each click does.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Button
import com.pelvalix.mirroring.casting.tv.sharing.R
import base.BaseActivity
import app.main.handlers.ScreenClickListener
import app.feedback.ClickHandler
import common.ActivityHelper

class StopScreenMirroringActivity : BaseActivity() {

    lateinit var keepConnectedButton: Button
    lateinit var disconnectButton: Button
    var adConfigHelper = ActivityHelper(this)

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView, so it is in place before the layout is inflated.
        adConfigHelper.applyStoredSetting(adConfigHelper.getStoredSetting())
        setContentView(R.layout.activity_stop_screen_mirroring)

        keepConnectedButton = findViewById(R.id.buttonKeepMeConnected)
        disconnectButton = findViewById(R.id.buttonDisconnect)

        keepConnectedButton.setOnClickListener(ClickHandler(this,5))
        disconnectButton.setOnClickListener(ScreenClickListener(this,9))

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
