/*
 * Routes a click to one of four screens by the integer action, casting target and view to the
 * types that branch needs, so a mismatched pair throws ClassCastException. Action 0 shrinks the
 * exit button and leaves closing the dialog to DialogDismissAnimationListener. Action 1 checks a
 * pin and dispatches it on a new thread. Action 2 opens cast settings when on Wi-Fi. Any other
 * value copies an address to the clipboard.
 */
package app.main.handlers

import analytics.Analytics
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import app.dispatch.MessageDispatchTask
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.PairingActivity
import com.pelvalix.mirroring.casting.tv.sharing.R
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.VideoPlayerActivity
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI.Uz_StreamFragment
import com.pelvalix.mirroring.casting.tv.sharing.databinding.ClipboardBinding

/**
 * Shared click handler; [action] selects which screen's click is handled.
 */
class ActionClickListener(val action: Int,val target: Any,val view:Any) : View.OnClickListener {
    override fun onClick(v: View?) {
       when(action){
               0->{
                   val activity:MainActivity=target as MainActivity
                   val exitButton=view as Button
                   // The listener must be attached before startAnimation so the end callback
                   // reaches DialogDismissAnimationListener; scaleDownAnimation belongs to the
                   // activity, so this replaces whatever listener it held.
                   activity.scaleDownAnimation!!.setAnimationListener(DialogDismissAnimationListener((activity)))
                   exitButton.startAnimation(activity.scaleDownAnimation)
               }
               1->{
                   val activity:PairingActivity=target as PairingActivity
                   val edtText=view as EditText
                   Analytics.logEvent(activity, "buttonOkPair_SixDigits")
                   // Only the length is checked: "12345" (5) shows the toast, while "123456" (6)
                   // starts the dispatch whatever the characters are.
                   if (edtText.text.length != 6) {
                       Toast.makeText(activity, "enter correct pin", Toast.LENGTH_SHORT).show()
                   } else {
                       // The task runs on a new plain thread rather than the click's thread, and
                       // it receives the EditText itself, not a copy of its text.
                       Thread(MessageDispatchTask(14, activity, edtText)).start()
                   }
               }
               2->{
                   val activity:VideoPlayerActivity=target as VideoPlayerActivity
                   val dialog=view as Dialog
                   Analytics.logEvent(activity, "videoItemClick_StartMirroring")
                   val connectivityManager: ConnectivityManager =
                       activity.getSystemService("connectivity") as ConnectivityManager
                   // On API 23 and up the active network must report the Wi-Fi transport; below
                   // that, the value is simply whether the active network info says connected.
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
                       // Tries Wi-Fi display settings first and falls back to cast settings if
                       // that launch throws; the user sees "Device not supported" only when both
                       // throw.
                       try {
                           activity.startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
                       } catch (e: Exception) {
                           e.printStackTrace()
                           try {
                               activity.startActivity(Intent("android.settings.CAST_SETTINGS"))
                           } catch (e1: Exception) {
                               Toast.makeText(activity, "Device not supported", Toast.LENGTH_LONG)
                                   .show()
                           }

                       }
                   } else {
                       Toast.makeText(activity, "Connect to WIFI first!", Toast.LENGTH_SHORT).show()
                   }
                   // The dialog is dismissed on every path, including when no settings screen
                   // opened.
                   dialog.dismiss()
               }
              else->{
                  val fragment:Uz_StreamFragment=target as Uz_StreamFragment
                  val binding=view as ClipboardBinding
                  // Local delegated property: reading it below goes through the fragment's lazy
                  // delegate, which yields the manager or null.
                  val clipboard: ClipboardManager? by fragment.clipboardLazy
                  // The address text is both clip label and content; with a null manager nothing
                  // is copied, but the toast still shows.
                  val clip = ClipData.newPlainText(binding.addressText.text, binding.addressText.text)
                  clipboard?.setPrimaryClip(clip)
                  Toast.makeText(fragment.requireContext(), R.string.stream_fragment_copied, Toast.LENGTH_LONG).show()
              }
       }
    }
}
