/*
 * Wraps an inflated fragment_stream root view as a ViewBinding: bind casts the given view to
 * LinearLayout, and getRoot returns it unchanged.
 */
package com.pelvalix.mirroring.casting.tv.sharing.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_stream (written by hand: no binding generator here). */
public final class FragmentStreamBinding implements ViewBinding {
    private final LinearLayout rootView;

    private FragmentStreamBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentStreamBinding bind(View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException.
        return new FragmentStreamBinding((LinearLayout) rootView);
    }
}
