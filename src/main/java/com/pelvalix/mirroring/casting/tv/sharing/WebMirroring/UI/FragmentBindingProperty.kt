/*
 * Adapts the binding delegate to fragments, so the binding is cleared with the fragment's view.
 */
package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * View binding property delegate for viewing binding in [Fragment].
 */
class FragmentBindingProperty<F : Fragment, T : ViewBinding>(
    initializer: (F) -> T
) : ViewBindingProperty<F, T>(initializer) {
    /**
     * viewLifecycleOwner throws when no view exists, so the binding must first be read after
     * onCreateView.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return thisRef.viewLifecycleOwner
    }
}
