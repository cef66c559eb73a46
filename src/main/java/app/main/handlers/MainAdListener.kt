/*
 * Hides and stops MainActivity's shimmer placeholder whether the ad loads or fails, so the loading
 * effect ends with either outcome; a null shimmerLayout throws in both callbacks.
 */
package app.main.handlers

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity

class MainAdListener(val activity: MainActivity) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        activity.shimmerLayout!!.visibility = View.GONE
        activity.shimmerLayout!!.stopShimmer()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.shimmerLayout!!.visibility = View.GONE
        activity.shimmerLayout!!.stopShimmer()
    }
}
