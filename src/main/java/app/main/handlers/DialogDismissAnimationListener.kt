/*
 * Closes MainActivity's exit dialog once an animation finishes; start and repeat are ignored, and
 * a null exitDialog at that moment throws.
 */
package app.main.handlers

import android.view.animation.Animation
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity

class DialogDismissAnimationListener(val activity: MainActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        activity.exitDialog!!.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
