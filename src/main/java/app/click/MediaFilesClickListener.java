/*
 * Serves two click roles on the media files screen, chosen by the mode given at construction. Mode
 * 0 plays the scale-down animation on the back button, with MediaBackAnimationListener receiving
 * its callbacks. Any other value asks for storage read access through PermissionHelper.
 */
package app.click;

import compat.PermissionHelper;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.Animation;

import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaFilesActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaBackAnimationListener;

public final class MediaFilesClickListener implements View.OnClickListener{
    public final int mode;
    public final MediaFilesActivity activity;
    public MediaFilesClickListener(MediaFilesActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MediaFilesActivity media = activity;
                Intrinsics.checkNotNullParameter(media, "this$0");

                // scaleDownAnimation and backButton must already be set on the activity, or the
                // null checks throw before anything animates.
                Animation animation = media.scaleDownAnimation;
                Intrinsics.checkNotNull(animation);
                animation.setAnimationListener(new MediaBackAnimationListener(media));
                View view2 = media.backButton;
                Intrinsics.checkNotNull(view2);
                view2.startAnimation(media.scaleDownAnimation);
                return;
            default:
                MediaFilesActivity activity2 = activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Every mode other than 0 lands here and passes the activity's own
                // PERMISSION_REQUEST_CODE along with the single requested permission.
                PermissionHelper.run(activity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, activity2.PERMISSION_REQUEST_CODE);
                return;
        }
    }
}
