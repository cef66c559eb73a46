/*
 * Hides and stops the shimmer placeholder of WifiAndIrRemoteActivity when its ad request settles
 * either way; a shimmerLayout that is still null at that point throws.
 */
package app.main.handlers

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.pelvalix.mirroring.casting.tv.sharing.Activities.WifiAndIrRemoteActivity

class WifiAndIrAdListener(val activity: WifiAndIrRemoteActivity) : AdListener() {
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
