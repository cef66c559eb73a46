/*
 * Scans every installed application, keeps those that the activity's isGamePackage check accepts,
 * and appends a GameItem for each (package name, label, icon, readable size) to the activity's
 * gameList. The scan touches no views, so it can run off the main thread; only the final block
 * switches to Main to hide the progress bar and then show either the empty layout or a new adapter
 * over the list.
 */
package app.click

import android.content.pm.PackageManager
import android.view.View
import android.widget.ProgressBar
import app.adapter.GamesListAdapter
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesManager_Activity
import rb.GameItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object InstalledAppsLoader {

    suspend fun load(
        activity: GamesManager_Activity,
        manager: PackageManager,
        progressBar: ProgressBar
    ) {
        // Listing, labels and icons use the activity's package manager, while getApplicationInfo
        // below uses the manager that is passed in.
        val pm = activity.packageManager
        val packages = pm
            .getInstalledApplications(PackageManager.GET_META_DATA)

        for (packageInfo in packages) {
            val packageName = "${packageInfo.packageName}"

            if (GamesManager_Activity.Companion.run { isGamePackage(activity, packageName) }) {
                val applicationInfo =
                    manager.getApplicationInfo(packageInfo.packageName, 0)

                // Size is the byte length of the app's public source file; File.length gives 0 if
                // that file cannot be read.
                val size = File(applicationInfo.publicSourceDir).length()
                val item = GameItem(
                    "${packageInfo.packageName}",
                    "${packageInfo.loadLabel(pm)}",
                    packageInfo.loadIcon(pm),
                    GamesManager_Activity.Companion.run { activity.humanReadableByteCount(size) }
                )
                activity.gameList.add(item)
            }
        }

        withContext(Dispatchers.Main) {
            progressBar.visibility = View.GONE

            // The progress bar is already hidden either way; an empty list shows the no-data
            // layout instead of attaching an adapter.
            if (activity.gameList.size < 1) {
                activity.noDataLayout!!.visibility = View.VISIBLE

            } else {
                activity.gamesAdapter = GamesListAdapter(activity, activity.gameList)
                activity.gamesRecycler!!.adapter = activity.gamesAdapter
                activity.gamesAdapter!!.notifyDataSetChanged()

            }
        }
    } //fun
}
