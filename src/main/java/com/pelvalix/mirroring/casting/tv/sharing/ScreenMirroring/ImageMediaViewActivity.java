/*
 * Shows a single image or video chosen by the "imgPath" and "isVideo" intent extras, and offers a
 * mirroring-connection dialog 1.5 seconds after opening. Images load with Glide and can be
 * pinch-zoomed through the scale detector that onTouchEvent feeds. Videos play in a VideoView with
 * a MediaController, and a double tap switches them between normal and full-screen layouts.
 * enterFullScreen and exitFullScreen set the system UI flags and the isFullScreen field; the
 * double-tap handler, orientation changes and the system UI visibility listener all call them. The
 * backPressed flag, set by onBackPressed, keeps the delayed dialog from appearing after the user
 * has left.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ImageMirrorClickListener;
import app.click.ImageTutorialClickListener;
import app.feedback.ClickHandler;
import app.main.handlers.ClickActionListener;

import com.bumptech.glide.Glide;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import rb.AppState;

public class ImageMediaViewActivity extends BaseActivity {

    /**
     * Always 0, assigned in the static initializer below.
     */
    public static final int DEFAULT_VALUE;

    public ConstraintLayout parentLayout;

    public ImageView imageView;

    public ScaleGestureDetector scaleGestureDetector;

    public VideoView videoView;

    public LinearLayout tabLayout;

    public ImageView backButton;

    public TextView titleText;

    public ImageView fullScreenButton;

    /**
     * Pixel size of the image, read by a bounds-only decode in onCreate; both stay 0 for videos
     * and for paths that do not exist.
     */
    public int imageWidth;

    public int imageHeight;

    public String imgPath;

    public MediaController mediaController;

    /**
     * Created on every onCreate but given a data source only for videos; released in onDestroy.
     */
    public MediaMetadataRetriever metadataRetriever;

    /**
     * Video size parsed from metadata; the double-tap handler compares width with height to choose
     * between an immersive portrait layout and a landscape rotation.
     */
    public Double videoWidth;

    public Double videoHeight;

    /**
     * Set only after the framework back handling in onBackPressed; the delayed dialog runnable
     * checks it so that no dialog opens once the user has backed out.
     */
    public boolean backPressed = false;

    public boolean stateFlag = false;

    /**
     * True from a first tap on the video until either a second tap or the one-second reset
     * runnable.
     */
    public boolean waitingForDoubleTap = false;

    /**
     * Records which of the two double-tap states the video is in; it starts at normal size.
     */
    public boolean isVideoNormalSize = true;

    public boolean isVideo = false;

    public boolean isFullScreen = false;

    /**
     * Current pinch zoom of the image, multiplied by each gesture step and kept within 0.1 to 10.
     */
    public float scale = 1.0f;

    public Animation scaleDownAnimation;

    public final class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public ZoomListener() {
        }

        @Override
        public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            ImageMediaViewActivity imageMediaViewActivity = ImageMediaViewActivity.this;
            // Zoom accumulates multiplicatively: a scale of 8 and a step factor of 1.5 give 12,
            // which the clamp below cuts to 10.
            imageMediaViewActivity.scale = scaleGestureDetector.getScaleFactor() * imageMediaViewActivity.scale;
            imageMediaViewActivity.scale = Math.max(0.1f, Math.min(imageMediaViewActivity.scale, 10.0f));
            // The same value goes to both axes so the image keeps its aspect ratio; returning true
            // tells the detector the step was consumed, so the next factor is measured from here.
            imageMediaViewActivity.imageView.setScaleX(imageMediaViewActivity.scale);
            imageMediaViewActivity.imageView.setScaleY(imageMediaViewActivity.scale);
            return true;
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }

    // Runs the framework back handling without marking backPressed.
    public static void callSuperBackPressed(ImageMediaViewActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Unlike callSuperBackPressed, this path records backPressed, after the framework has started
     * finishing the activity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.backPressed = true;
    }

    /**
     * Looks up the VideoView again and lays it out for the new orientation; this runs for images
     * too, and both branches center a video that wraps its width and fills its height.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        VideoView view = (VideoView) findViewById(R.id.video_view);
        this.videoView = view;
        int orientation = configuration.orientation;
        // Landscape (ORIENTATION_LANDSCAPE is 2) applies the immersive flags, hides the top bar
        // and lets content extend under the system bars.
        if (orientation == 2) {
            enterFullScreen();
            this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -1));
            ((RelativeLayout.LayoutParams) this.videoView.getLayoutParams()).addRule(13);
            this.tabLayout.setVisibility(8);
            this.parentLayout.setFitsSystemWindows(false);
            return;
        }
        // Portrait brings back the top bar and system-window fitting; the system UI flags are left
        // to the exitFullScreen callers, such as the visibility listener.
        if (orientation == 1) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(-2, -1));
            ((RelativeLayout.LayoutParams) this.videoView.getLayoutParams()).addRule(13);
            this.tabLayout.setVisibility(0);
            this.parentLayout.setFitsSystemWindows(true);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_media_view);
        this.scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down);
        // After 1.5 seconds, unless back was pressed, the connection dialog is offered for the
        // default display (id 0) when no device is connected and AppState still allows the prompt.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ImageMediaViewActivity imageMediaViewActivity = ImageMediaViewActivity.this;
                if (imageMediaViewActivity.backPressed) {
                    return;
                }
                DisplayManager displayManager = (DisplayManager) imageMediaViewActivity.getSystemService("display");
                if (displayManager != null) {
                    for (Display display : displayManager.getDisplays()) {
                        if (display.getDisplayId() == 0) {
                            if (!AppState.isDeviceConnected && AppState.showConnectionDialog) {
                                // Clearing the flag before showing the dialog keeps later opens
                                // from prompting again while the flag stays false.
                                AppState.showConnectionDialog = false;
                                Dialog dialog = new Dialog(imageMediaViewActivity);
                                try {
                                    // Transparent window background, so only the dialog layout's
                                    // own shape shows; a failure here is only printed and the
                                    // dialog still opens.
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // FEATURE_NO_TITLE has to be requested before setContentView.
                                dialog.requestWindowFeature(1);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.zz_show_mirroring_connection_dialog);
                                Button button = (Button) dialog.findViewById(R.id.btnTutorial);
                                Button button2 = (Button) dialog.findViewById(R.id.btnConnect);
                                button.setOnClickListener(new ImageTutorialClickListener(imageMediaViewActivity, dialog));
                                button2.setOnClickListener(new ImageMirrorClickListener(imageMediaViewActivity, dialog));
                                dialog.show();
                            }
                        }
                    }
                }
            }
        }, 1500L);
        // imgPath is required: both media branches and the title below dereference it.
        this.imgPath = getIntent().getStringExtra("imgPath");
        this.isVideo = getIntent().getBooleanExtra("isVideo", false);
        this.imageView = (ImageView) findViewById(R.id.idIVImage);
        this.videoView = (VideoView) findViewById(R.id.video_view);
        this.tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
        this.backButton = (ImageView) findViewById(R.id.imgBack);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.fullScreenButton = (ImageView) findViewById(R.id.fullScreen);
        this.parentLayout = (ConstraintLayout) findViewById(R.id.relativeLayoutParent);
        this.metadataRetriever = new MediaMetadataRetriever();
        this.mediaController = new MediaController(this);
        this.backButton.setOnClickListener(new ClickActionListener(this, 6));
        // The video click listener shares this handler and reset runnable: the runnable ends the
        // double-tap window, and it is removed once a second tap arrives.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                ImageMediaViewActivity.this.waitingForDoubleTap = false;
            }
        };
        if (this.isVideo) {
            this.fullScreenButton.setVisibility(8);
            Toast.makeText(this, "Double tap video for full screen", 0).show();
            this.imageView.setVisibility(8);
            this.videoView.setVisibility(0);
            this.metadataRetriever.setDataSource(this.imgPath);
            // Keys 18 and 19 are the video width and height; both must come back as numeric
            // strings, or parseDouble throws before playback starts.
            String width = this.metadataRetriever.extractMetadata(18);
            String height = this.metadataRetriever.extractMetadata(19);
            this.videoWidth = Double.valueOf(Double.parseDouble(width));
            this.videoHeight = Double.valueOf(Double.parseDouble(height));
            // Playback starts at once; the controller is anchored to the VideoView so its bar
            // appears over the video.
            this.videoView.setVideoPath(this.imgPath);
            this.videoView.start();
            this.mediaController.setAnchorView(this.videoView);
            this.mediaController.addOnAttachStateChangeListener(new ImageMediaViewActivity$AttachStateListener());
            this.videoView.setMediaController(this.mediaController);
        } else {
            this.videoView.setVisibility(8);
            this.imageView.setVisibility(0);
            this.parentLayout.setFitsSystemWindows(true);
            // For a missing file nothing loads, the full-screen button keeps its layout visibility
            // and the size fields stay 0.
            if (new File(this.imgPath).exists()) {
                this.fullScreenButton.setVisibility(0);
                Glide.with(this).load(this.imgPath).into(this.imageView);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode reads the header into outWidth and outHeight without
                // allocating the bitmap; Glide does the real loading.
                options.inJustDecodeBounds = true;
                // The path is opened as a file Uri. If opening fails, the exception is printed
                // and the sizes keep whatever the options already held.
                try (InputStream inputStream = getContentResolver().openInputStream(Uri.fromFile(new File(this.imgPath)))) {
                    BitmapFactory.decodeStream(inputStream, null, options);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.imageHeight = options.outHeight;
                this.imageWidth = options.outWidth;
            }
        }
        // A second tap within one second toggles full screen.
        this.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ImageMediaViewActivity imageMediaViewActivity = ImageMediaViewActivity.this;
                if (!imageMediaViewActivity.waitingForDoubleTap) {
                    imageMediaViewActivity.waitingForDoubleTap = true;
                    Handler handler2 = handler;
                    handler2.postDelayed(runnable, 1000L);
                    return;
                }
                imageMediaViewActivity.waitingForDoubleTap = false;
                if (imageMediaViewActivity.isVideoNormalSize) {
                    imageMediaViewActivity.isVideoNormalSize = false;
                    // Portrait or square video (width <= height) keeps the current orientation,
                    // goes immersive and fills the parent in both directions.
                    if (imageMediaViewActivity.videoWidth.doubleValue() <= ImageMediaViewActivity.this.videoHeight.doubleValue()) {
                        ImageMediaViewActivity.this.enterFullScreen();
                        ImageMediaViewActivity.this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                        ((RelativeLayout.LayoutParams) ImageMediaViewActivity.this.videoView.getLayoutParams()).addRule(13);
                        ImageMediaViewActivity.this.tabLayout.setVisibility(8);
                        ImageMediaViewActivity.this.parentLayout.setFitsSystemWindows(true);
                    } else if (ImageMediaViewActivity.this.videoWidth.doubleValue() > ImageMediaViewActivity.this.videoHeight.doubleValue()) {
                        ImageMediaViewActivity.this.setRequestedOrientation(0);
                    }
                } else {
                    // Back to normal size: layout-only flags, a centered wrap-content video, the
                    // top bar again, and portrait orientation requested.
                    imageMediaViewActivity.isVideoNormalSize = true;
                    imageMediaViewActivity.exitFullScreen();
                    ImageMediaViewActivity.this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
                    ((RelativeLayout.LayoutParams) ImageMediaViewActivity.this.videoView.getLayoutParams()).addRule(13);
                    ImageMediaViewActivity.this.tabLayout.setVisibility(0);
                    ImageMediaViewActivity.this.parentLayout.setFitsSystemWindows(true);
                    ImageMediaViewActivity.this.setRequestedOrientation(1);
                }
                // Removing the pending reset stops a stale runnable from clearing a new first tap
                // made within the old one-second window.
                handler.removeCallbacks(runnable);
            }
        });
        this.fullScreenButton.setOnClickListener(new ClickHandler(this, 3));
        this.scaleGestureDetector = new ScaleGestureDetector(this, new ZoomListener());
        // The title is the text after the last slash, so "/storage/a/b.jpg" gives "b.jpg"; a path
        // with no slash is shown whole, because lastIndexOf returns -1.
        String path = this.imgPath;
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        this.titleText.setText(fileName);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public final void onSystemUiVisibilityChange(int visibility) {
                // Bit 4 is SYSTEM_UI_FLAG_FULLSCREEN. Once the system clears it, for example when
                // the bars are revealed, the activity switches to the non-immersive flags; while
                // the bit is set, the immersive flags are applied again.
                if ((visibility & 4) == 0) {
                    ImageMediaViewActivity imageMediaViewActivity = ImageMediaViewActivity.this;
                    int flags = ImageMediaViewActivity.DEFAULT_VALUE;
                    imageMediaViewActivity.exitFullScreen();
                    return;
                }
                ImageMediaViewActivity imageMediaViewActivity2 = ImageMediaViewActivity.this;
                int flags2 = ImageMediaViewActivity.DEFAULT_VALUE;
                imageMediaViewActivity2.enterFullScreen();
            }
        });
    }

    /**
     * 3846 combines hide-navigation, fullscreen, layout-stable, layout-hide-navigation,
     * layout-fullscreen and immersive-sticky, so the bars stay hidden and reappear only briefly on
     * a swipe.
     */
    public final void enterFullScreen() {
        getWindow().getDecorView().setSystemUiVisibility(3846);
        this.isFullScreen = true;
    }

    /**
     * 1792 keeps only the layout-stable, layout-hide-navigation and layout-fullscreen bits: the
     * bars show again while content still lays out behind them.
     */
    public final void exitFullScreen() {
        getWindow().getDecorView().setSystemUiVisibility(1792);
        this.isFullScreen = false;
    }

    /**
     * Releases the retriever before the framework teardown; a release failure is printed and does
     * not stop destruction.
     */
    @Override
    protected void onDestroy() {
        if (this.metadataRetriever != null) {
            try {
                this.metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * Receives only the touches that no child view consumed, passes them to the pinch detector and
     * reports every one as handled.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        this.scaleGestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Private bridge that lets the static callSuperBackPressed reach super.onBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
