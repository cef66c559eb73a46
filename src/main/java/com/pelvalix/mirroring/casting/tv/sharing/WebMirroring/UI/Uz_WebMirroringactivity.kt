/*
 * The screen hosting the mirroring controls hides the system bars and turns app-open ads off while
 * it is created or resumed, and back on when destroyed. A pending action carried in a launch or
 * new intent is forwarded to the service. Each new status message sets the title's text and its
 * click action. The title toggles streaming, sending Stop when the status says mirroring and Start
 * otherwise.
 */
package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI

import android.content.Intent
import android.os.Bundle
import com.pelvalix.mirroring.casting.tv.sharing.AdsManager.AppOpenManager
import com.pelvalix.mirroring.casting.tv.sharing.R
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceController
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceMessage
import com.pelvalix.mirroring.casting.tv.sharing.databinding.ActivityWebappBinding
import common.ActivityHelper

class Uz_WebMirroringactivity : ServiceActivity() {

    var helper = ActivityHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper.hideSystemBars(helper.isVisible)
        // Cleared here and in onResume, and set again only in onDestroy, so ads stay off while
        // this screen exists.
        AppOpenManager.isShowingAd = false
        // handle the Extra Info
        intent?.getParcelableExtra<ServiceController>("EXTRA_PARCELABLE")
            ?.takeIf { it is ServiceController.PendingAction }?.also { ServiceController.PendingAction.send(this) }
        /** Listener for back btn */
        binding.backBtn.setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppOpenManager.isShowingAd = true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Repeats the pending-action check of onCreate for intents delivered to an existing instance;
     * getIntent itself is not replaced here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // handle the Extra Info
        intent?.getParcelableExtra<ServiceController>("EXTRA_PARCELABLE")
            ?.takeIf { it is ServiceController.PendingAction }?.also { ServiceController.PendingAction.send(this) }
    }

    /**
     * The last status message handled, so that a repeated one is skipped.
     */
    private var lastServiceMessage: ServiceMessage.Status? = null

    override fun onServiceMessage(serviceMessage: ServiceMessage) {
        super.onServiceMessage(serviceMessage)
        when (serviceMessage) {
            is ServiceMessage.Status -> {
                // Uses equals, so whether a repeat is detected depends on how Status defines
                // equality.
                if (lastServiceMessage == serviceMessage) return
                // Update the title on status change
                binding.title.text = if (serviceMessage.isMirroring) {
                    getString(R.string.stop_mirroring)
                } else {
                    getString(R.string.StartMirroring)
                }
                // The listener captures this status, so it acts on the latest one only because
                // each new status replaces the listener.
                binding.title.setOnClickListener {
                    if (serviceMessage.isMirroring) {
                        ServiceController.StopStream.send(this)
                    } else {
                        ServiceController.StartStream.send(this)
                    }
                }
                lastServiceMessage = serviceMessage
            }
            else -> return
        }
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.isShowingAd = false
    }

    companion object {
        /** The back button's action, for click listeners outside the screen. */
        @JvmStatic
        fun onButtonClick(activity: Uz_WebMirroringactivity) = activity.onBackPressed()
    }

    /** Binds the activity layout to the [ViewBinding] model. */
    val binding by ActivityBindingProperty { activity: Uz_WebMirroringactivity ->
        ActivityWebappBinding.bind(activity.findViewById(R.id.container))
    }
}
