/*
 * Calls onBackPressed on the MediaFilesActivity when the animation it listens to ends, so back
 * navigation waits for the animation to finish; start and repeat events are ignored.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring

import android.view.animation.Animation

// Class for handling back button
class MediaBackAnimationListener(private val activity: MediaFilesActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        activity.onBackPressed()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
