/*
 * Dispatches one click to one of ten handlers chosen by the integer action, casting target to the
 * activity, adapter or view holder that branch drives. The handlers go back, dismiss a dialog,
 * start other screens, show an ad, or mark the yearly plan and start billing. Others toggle or
 * bind a remote audio service, play an onboarding animation, or check Wi-Fi before opening cast
 * settings. Arguments come as (target, action), the reverse of ActionClickListener, and no view is
 * taken. A target of the wrong type for its action throws ClassCastException.
 */
package app.main.handlers

import app.worker.LogStrings
import analytics.Analytics
import ads.AdManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.RemoteException
import android.view.View
import android.widget.Toast
import app.feedback.DeviceAdapter
import com.pelvalix.mirroring.casting.tv.sharing.Activities.SupportedDevicesActivity
import com.pelvalix.mirroring.casting.tv.sharing.Activities.WifiRemoteOptionsActivity
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.PairingActivity
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity.AdCallback
import com.android.billingclient.api.d_2
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2
import com.pelvalix.mirroring.casting.tv.sharing.R
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.ConfigureDeviceActivity
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesManager_Activity
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaFilesActivity
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaOnBoardingAnimationListener
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StopScreenMirroringActivity
import roku.DeviceListAdapter.ViewHolder

/**
 * Shared click handler; [action] selects which screen's click is handled.
 */
class ScreenClickListener(val target: Any,val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any value outside 0 to 8, such as 9 or -1, falls to the else branch and is treated as
        // StopScreenMirroringActivity.
        when(action){
            0->{
                val activity:SupportedDevicesActivity=target as SupportedDevicesActivity
                activity.onBackPressed()
            }
            1->{
                val activity:WifiRemoteOptionsActivity=target as WifiRemoteOptionsActivity
                activity.dialog!!.dismiss()
            }
            2->{
                val adapter:DeviceAdapter=target as DeviceAdapter
                // adapter.listener serves as the Context both to build and to start the intent;
                // the selected device's ipAddress travels under the "ipAddress" extra.
                val intent = Intent(adapter.listener, PairingActivity::class.java)
                intent.putExtra("ipAddress", LogStrings.newBuilder("").append(adapter.selectedDevice.ipAddress).toString())
                adapter.listener.startActivity(intent)
            }
            3->{
                val activity:RemoteInputActivity=target as RemoteInputActivity
                // What happens after the ad is left to the AdCallback built on this activity.
                AdManager.getInstance().showAd(activity, AdCallback(activity))
            }
            4->{
                val activity:SubscriptionScreenActivity_2=target as SubscriptionScreenActivity_2
                Analytics.logEvent(activity, "layout_premium2_yearly")
                // Yearly is marked as chosen by swapping the radio images and backgrounds of all
                // three plan layouts.
                activity.monthlySelectionImage.setImageResource(R.drawable.radio_button_unchecked2)
                activity.yearlySelectionImage.setImageResource(R.drawable.radio_button_checked2)
                activity.lifetimeSelectionImage.setImageResource(R.drawable.radio_button_unchecked2)
                activity.monthlyLayout.setBackgroundResource(R.drawable.bg_premium2unselected)
                activity.yearlyLayout.setBackgroundResource(R.drawable.bg_premium2selected)
                activity.lifetimeLayout.setBackgroundResource(R.drawable.bg_premium2unselected)
                // All three layouts are made unclickable before billing starts, so repeated taps
                // on them do not launch another flow.
                activity.monthlyLayout.isClickable=false
                activity.yearlyLayout.isClickable=false
                activity.lifetimeLayout.isClickable=false
                try {
                    // Index 2 of subscriptionDetails is used for the yearly plan; the index lookup
                    // and the cast both sit inside the try, so a short list or a differently typed
                    // entry is printed instead of crashing the click.
                    activity.launchBillingFlow(activity.subscriptionDetails[2] as d_2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5->{
                val activity:MainActivityRoku=target as MainActivityRoku
                // Use the bound remote audio service, or bind to it first
                if (activity.isServiceBound) {
                    try {
                        // A RemoteException from the bound service is printed, and the state
                        // refresh below still runs.
                        activity.remoteService!!.toggleAudio()
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }

                } else {
                    // The bind is tried only when isRemoteAudioAvailable returns true; otherwise
                    // this path does nothing but the state refresh.
                    val intent = Intent()
                    intent.component =
                        ComponentName("media.romote.audio", "media.romote.audio.remoteaudio.RemoteAudio")
                    if (activity.isRemoteAudioAvailable()) {
                        activity.bindService(intent, activity.serviceConnection, 1)
                    }

                }
                // Runs on both paths; bindService returns before serviceConnection is notified, so
                // right after a new bind this refresh runs ahead of the connection.
                activity.updateRemoteAudioState()
            }
            6->{
                val holder:ViewHolder=target as ViewHolder
                // The holder's adapter context serves both the analytics event and the start of
                // the next screen, which gets no extras.
                Analytics.logEvent(holder.adapter.context, "listItem_RokuListActivity")
                holder.adapter.context.startActivity(
                    Intent(
                        holder.adapter.context,
                        ConfigureDeviceActivity::class.java
                    )
                )
            }
            7->{
                val activity:GamesManager_Activity=target as GamesManager_Activity
                Analytics.logEvent(activity, "startMirroring_GamesActivity")
                activity.startActivity(Intent(activity, StartScreenMirroringActivity::class.java))
                // Finishing right after the start removes this screen from the back stack, so Back
                // from the mirroring screen does not return here.
                activity.finish()
            }
            8->{
                val activity:MediaFilesActivity=target as MediaFilesActivity
                // Both buttons are disabled first so taps while the animation plays cannot trigger
                // them again.
                activity.helpButton!!.isEnabled=false
                activity.helpButton!!.isClickable=false
                activity.mirroringButton!!.isClickable=false
                activity.mirroringButton!!.isEnabled=false
                // The listener is set before the animation starts on helpButton so its callbacks
                // reach MediaOnBoardingAnimationListener for this activity.
                activity.scaleDownAnimation!!.setAnimationListener(MediaOnBoardingAnimationListener((activity)))
                activity.helpButton!!.startAnimation(activity.scaleDownAnimation)
            }
            else->{
                val activity:StopScreenMirroringActivity=target as StopScreenMirroringActivity
                Analytics.logEvent(activity, "infoActivity_StopMirroring")
                val connectivityManager: ConnectivityManager =
                    activity.getSystemService("connectivity") as ConnectivityManager
                // Same Wi-Fi test as in ActionClickListener: the Wi-Fi transport on API 23 and up,
                // otherwise just a connected active network.
                val isConnectedToWifi: Boolean = if (Build.VERSION.SDK_INT >= 23) {
                    val network: Network? = connectivityManager.activeNetwork
                    if (network != null)
                        connectivityManager.getNetworkCapabilities(network)
                            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    else
                        false
                } else {
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    networkInfo?.isConnected ?: false
                }
                if (isConnectedToWifi) {
                    // Falls back from Wi-Fi display settings to cast settings when the first
                    // launch throws; the final toast uses the application context.
                    try {
                        activity.startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            activity.startActivity(Intent("android.settings.CAST_SETTINGS"))
                        } catch (e1: Exception) {
                            Toast.makeText(
                                activity.applicationContext,
                                "Device not supported",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }
                } else {
                    Toast.makeText(activity, "Connect to WIFI first!", Toast.LENGTH_SHORT).show()
                }
                // The activity finishes on every path, including when no settings screen opened.
                activity.finish()
            }
        }
    }
}
