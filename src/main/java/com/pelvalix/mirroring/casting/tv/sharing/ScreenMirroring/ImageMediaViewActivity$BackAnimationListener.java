/*
 * Animation listener bound to one ImageMediaViewActivity. When its animation ends, it runs that
 * activity's framework back handling through callSuperBackPressed, which leaves the backPressed
 * flag unset. Start and repeat events are ignored.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring;

import android.view.animation.Animation;

public final class ImageMediaViewActivity$BackAnimationListener implements Animation.AnimationListener {

    public final ImageMediaViewActivity activity;

    public ImageMediaViewActivity$BackAnimationListener(ImageMediaViewActivity imageMediaViewActivity) {
        this.activity = imageMediaViewActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ImageMediaViewActivity.callSuperBackPressed(this.activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
