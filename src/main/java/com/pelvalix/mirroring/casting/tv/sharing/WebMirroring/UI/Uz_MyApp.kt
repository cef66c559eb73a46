/*
 * An application subclass that publishes itself through a static field, starts device discovery on
 * creation, and sets logging-only StrictMode policies for threads, the VM and fragments.
 */
package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI

import android.os.StrictMode
import androidx.fragment.app.strictmode.FragmentStrictMode
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery.DiscoveryManager

class Uz_MyApp : BaseApplication() {

    /**
     * Set in onCreate, so it is null before the application object has been created.
     */
    companion object {
        @JvmField
        var instance: Uz_MyApp? = null
    }

    override fun configureStrictMode() {
        System.setProperty("kotlinx.coroutines.debug", "on")

        // Disk reads and writes on the main thread are permitted; other detected violations are
        // only logged, never fatal.
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .permitDiskReads()
                .permitDiskWrites()
                .penaltyLog()
                .build()
        )
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )

        val defaultPolicy = FragmentStrictMode.defaultPolicy
        // Fragment misuse such as reuse or retained instances is logged rather than thrown.
        FragmentStrictMode.defaultPolicy = FragmentStrictMode.Policy.Builder()
            .detectFragmentReuse()
            .detectFragmentTagUsage()
            .detectRetainInstanceUsage()
            .detectSetUserVisibleHint()
            .detectTargetFragmentUsage()
            .detectWrongFragmentContainer()
            .apply {
                penaltyLog()
            }
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        DiscoveryManager.init(this)
    }
}
