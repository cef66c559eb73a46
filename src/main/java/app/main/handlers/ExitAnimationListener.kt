/*
 * Ends the app when an animation completes: it raises the exit flag and drops the held ad manager
 * and app-open ad before finishAffinity closes this activity and those below it with the same
 * affinity.
 */
package app.main.handlers

import android.view.animation.Animation
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity
import com.pelvalix.mirroring.casting.tv.sharing.AdsManager.AppOpenManager
import ads.AdManager
import rb.AppState

class ExitAnimationListener(val activity: MainActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        AppState.exitRequested = true
        AdManager.instance = null
        AppOpenManager.appOpenAd=null
        activity.finishAffinity()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
