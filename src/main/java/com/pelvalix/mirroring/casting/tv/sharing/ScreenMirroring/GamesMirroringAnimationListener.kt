/*
 * When the animation on GamesManager_Activity ends, this re-enables its help and mirroring
 * buttons. It then opens StopScreenMirroringActivity if AppState.isDeviceConnected is true,
 * otherwise StartScreenMirroringActivity; start and repeat events are ignored.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring

import android.content.Intent
import android.view.animation.Animation
import rb.AppState

class GamesMirroringAnimationListener(private val activity: GamesManager_Activity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {

        activity.helpButton.setClickable(true)
        activity.helpButton.setEnabled(true)
        activity.mirroringButton.setClickable(true)
        activity.mirroringButton.setEnabled(true)

        // The flag is read when the animation ends, so it reflects the last updateDisplayState
        // call, not a check made at tap time.
        if (AppState.isDeviceConnected) {
            val intent = Intent(activity, StopScreenMirroringActivity::class.java)
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, StartScreenMirroringActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
