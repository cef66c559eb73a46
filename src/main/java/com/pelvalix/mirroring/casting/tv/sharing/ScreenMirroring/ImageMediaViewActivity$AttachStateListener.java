/*
 * No-op attach-state listener; the image viewer registers it on its media controller, and neither
 * callback does anything.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring;

import android.view.View;

public final class ImageMediaViewActivity$AttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
