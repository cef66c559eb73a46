/*
 * Handles two controls of the video player, chosen by the mode given at construction: mode 0
 * toggles the screen lock, and any other value toggles the requested orientation. Both states live
 * in the static fields isLocked and isLandscape of VideoPlayerActivity, so every instance shares
 * them. Each click reads its flag, updates the views, then inverts the flag. Each view is checked
 * before use, and an unset one throws UninitializedPropertyAccessException naming the property.
 */
package app.click;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.VideoPlayerActivity;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoPlayerActivity activity;

    public VideoPlayerClickListener(VideoPlayerActivity videoPlayerActivity, int i) {
        this.mode = i;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 is matched, so every other value, not just 1, takes the orientation branch.
        switch (this.mode) {
            case 0:
                VideoPlayerActivity player = activity;
                boolean wasLandscape = VideoPlayerActivity.isLandscape;
                Intrinsics.checkNotNullParameter(player, "this$0");
                // The icon is chosen from the state before the toggle, and the flag is inverted
                // only afterwards: unlocked shows aa_unlock, and locked shows aa_lock. Example:
                // with isLocked false, the icon is set to aa_unlock, then isLocked becomes true
                // and the controls are hidden below.
                if (!VideoPlayerActivity.isLocked) {
                    ImageView imageView = player.imageViewLock;
                    if (imageView != null) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(player.getApplicationContext(), R.drawable.aa_unlock));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewLock");
                        throw null;
                    }
                } else {
                    ImageView imageView2 = player.imageViewLock;
                    if (imageView2 != null) {
                        imageView2.setImageDrawable(ContextCompat.getDrawable(player.getApplicationContext(), R.drawable.aa_lock));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewLock");
                        throw null;
                    }
                }
                // An uninitialised imageViewLock throws before this line and leaves isLocked
                // unchanged. An uninitialised linearLayoutControlBottom or imageViewFullScreen
                // throws after it, so the flag is already flipped while the views are not.
                boolean locked = !VideoPlayerActivity.isLocked;
                VideoPlayerActivity.isLocked = locked;
                // Locking hides the bottom controls and the full-screen button, and unlocking
                // shows them again. Hidden views are INVISIBLE, so they keep their layout space.
                if (locked) {
                    View view2 = player.linearLayoutControlBottom;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("linearLayoutControlBottom");
                        throw null;
                    }
                    view2.setVisibility(View.INVISIBLE);
                    ImageView imageView3 = player.imageViewFullScreen;
                    if (imageView3 != null) {
                        imageView3.setVisibility(View.INVISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewFullScreen");
                        throw null;
                    }
                } else {
                    View view3 = player.linearLayoutControlBottom;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("linearLayoutControlBottom");
                        throw null;
                    }
                    view3.setVisibility(View.VISIBLE);
                    ImageView imageView4 = player.imageViewFullScreen;
                    if (imageView4 != null) {
                        imageView4.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewFullScreen");
                        throw null;
                    }
                }
                return;
            default:
                VideoPlayerActivity player2 = activity;
                boolean wasLandscape2 = VideoPlayerActivity.isLandscape;
                Intrinsics.checkNotNullParameter(player2, "this$0");
                // While isLandscape is false, orientation 6 is requested, otherwise 1, and both
                // branches set the same rotation icon. Example: with isLandscape false, 6 is
                // requested and the flag becomes true, so the next click requests 1.
                if (!VideoPlayerActivity.isLandscape) {
                    ImageView imageView5 = player2.imageViewFullScreen;
                    if (imageView5 != null) {
                        imageView5.setImageDrawable(ContextCompat.getDrawable(player2.getApplicationContext(), R.drawable.ic_baseline_screen_rotation_24));
                        player2.setRequestedOrientation(6);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewFullScreen");
                        throw null;
                    }
                } else {
                    ImageView imageView6 = player2.imageViewFullScreen;
                    if (imageView6 != null) {
                        imageView6.setImageDrawable(ContextCompat.getDrawable(player2.getApplicationContext(), R.drawable.ic_baseline_screen_rotation_24));
                        player2.setRequestedOrientation(1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewFullScreen");
                        throw null;
                    }
                }
                // The flag is inverted only after the icon and orientation updates succeed. If
                // imageViewFullScreen is uninitialised, the exception leaves isLandscape as it
                // was.
                VideoPlayerActivity.isLandscape = !VideoPlayerActivity.isLandscape;
                return;
        }
    }
}
