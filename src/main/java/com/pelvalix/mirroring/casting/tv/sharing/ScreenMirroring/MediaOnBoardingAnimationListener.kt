/*
 * When the animation on MediaFilesActivity ends, this re-enables its help and mirroring buttons
 * and opens OnBoardingActivity with the boolean extra "notFromSplas" set to true; start and repeat
 * events are ignored.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring

import android.content.Intent
import android.view.animation.Animation

class MediaOnBoardingAnimationListener(private val activity: MediaFilesActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {

        activity.helpButton.setClickable(true)
        activity.helpButton.setEnabled(true)
        activity.mirroringButton.setClickable(true)
        activity.mirroringButton.setEnabled(true)

        val intent = Intent(activity, OnBoardingActivity::class.java)
        // The key is written exactly as "notFromSplas"; a reader must use the same spelling.
        intent.putExtra("notFromSplas", true)
        activity.startActivity(intent)

    }

    override fun onAnimationRepeat(animation: Animation) {}

}
