package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * View binding property delegate for viewing binding in [Activity].
 */
class ActivityBindingProperty<A : ComponentActivity, T : ViewBinding>(
    initializer: (A) -> T
) : ViewBindingProperty<A, T>(initializer) {
    /**
     * The activity owns the lifecycle, so the binding lives as long as the activity.
     */
    override fun getLifecycleOwner(thisRef: A): LifecycleOwner = thisRef
}
