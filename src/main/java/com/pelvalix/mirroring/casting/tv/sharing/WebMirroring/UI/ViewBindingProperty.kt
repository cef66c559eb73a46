package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * A property delegate which initializes a view binding on first access and clears it
 * when the lifecycle of its owner is destroyed.
 *
 * ```
 * private val bindingView by FragmentBindingProperty { fragment: MyFragment -> MyViewBinding.bind(fragment.requireView()) }
 * ```
 */
abstract class ViewBindingProperty<R, T : ViewBinding>(
        private val initializer: R.() -> T
) {
    /**
     * Null before the first access and again after the owner's destroy.
     */
    @JvmField
    var binding: T? = null
    private val lifecycleObserver = ClearOnDestroyLifecycleObserver()

    operator fun getValue(thisRef: R, property: KProperty<*>): T =
        binding ?: getLifecycleOwner(thisRef).lifecycle.addObserver(lifecycleObserver).run {
            thisRef.initializer().also { binding = it }
        }

    /**
     * Finds a [LifecycleOwner] for the given [thisRef].
     * If [R] is a [LifecycleOwner], [thisRef] can be the same.
     */
    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    /** Removes itself and sets [binding] to null in the [DefaultLifecycleObserver.onDestroy] event. */
    inner class ClearOnDestroyLifecycleObserver : DefaultLifecycleObserver {
        /**
         * These events need no action. Only destruction matters here.
         */
        override fun onCreate(owner: LifecycleOwner) = Unit
        override fun onStart(owner: LifecycleOwner) = Unit
        override fun onResume(owner: LifecycleOwner) = Unit
        override fun onPause(owner: LifecycleOwner) = Unit
        override fun onStop(owner: LifecycleOwner) = Unit

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Cleared in a later main-thread message, so the binding can still be read in the rest
            // of the current destroy callbacks.
            Handler(Looper.getMainLooper()).post { binding = null }
        }
    }
}
