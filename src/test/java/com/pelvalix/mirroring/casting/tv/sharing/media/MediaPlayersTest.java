/*
 * Drives the image viewer, video player and audio player activities under Robolectric and checks
 * what each shows, how their buttons change views, orientation and started intents, and when the
 * connect dialog appears. Each test starts from the AppState set in noTvAttached, and the dialog
 * checks first advance the main looper through MediaTestSupport.runFor, then read
 * ShadowDialog.getLatestDialog. Media files live in a TemporaryFolder. Where a player reads
 * through the content resolver or MediaPlayer, the test registers a stream, media info or
 * exception for that path before building the activity, because setup already runs create through
 * resume.
 */
package com.pelvalix.mirroring.casting.tv.sharing.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.HowToUseScreenMirror;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.AudioPlayer;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.ImageMediaViewActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.VideoPlayerActivity;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import rb.AppState;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayersTest {
  /**
   * A fresh folder is made for each test and deleted after it, so names like clip.mp4 can repeat
   * across tests.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Writes three bytes to a file of that name in the temporary folder and returns it; calling it
   * again with the same name overwrites the same path.
   */
  private File file(String name) throws Exception {
    File f = new File(tmp.getRoot(), name);
    Files.write(f.toPath(), new byte[] {1, 2, 3});
    return f;
  }

  @Before
  public void noTvAttached() {
    // AppState fields are static and outlive a test in the same process, so each test starts with
    // no device connected and the connection dialog still allowed.
    AppState.isDeviceConnected = false;
    AppState.showConnectionDialog = true;
  }

  @Test
  public void imageViewerShowsTheFileOffersToConnectOnceAndBackLeaves() throws Exception {
    File photo = file("beach.jpg");
    // Gives the content resolver an empty stream for the photo's file URI, so the viewer can open
    // it.
    shadowOf(ApplicationProvider.getApplicationContext().getContentResolver())
        .registerInputStream(Uri.fromFile(photo), new ByteArrayInputStream(new byte[0]));
    // Wi-Fi is made the active network before the activity is built, so it is already in place
    // when create runs.
    MediaTestSupport.wifiOn();
    ImageMediaViewActivity viewer = Robolectric.buildActivity(ImageMediaViewActivity.class,
        new Intent().putExtra("imgPath", photo.getPath()).putExtra("isVideo", false)).setup().get();
    // The title is the file name from imgPath, without its folder.
    assertEquals("beach.jpg", viewer.titleText.getText().toString());
    assertEquals(View.VISIBLE, viewer.imageView.getVisibility());
    assertEquals(View.GONE, viewer.videoView.getVisibility());

    // Runs the main looper for 1600 ms before looking for the dialog, so delayed posts and
    // animations have run.
    MediaTestSupport.runFor(1600);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // Once the dialog has shown, the flag is false. The no-TV test below shows the flag stays true
    // when no dialog appears.
    assertFalse(AppState.showConnectionDialog);
    // Connect both starts the Wi-Fi display settings action and dismisses the dialog.
    dialog.findViewById(R.id.btnConnect).performClick();
    assertEquals("android.settings.WIFI_DISPLAY_SETTINGS",
        shadowOf(viewer).getNextStartedActivity().getAction());
    assertFalse(dialog.isShowing());

    // Full screen toggles: the first click sets isFullScreen and hides the tab layout, and the
    // second restores both.
    viewer.fullScreenButton.performClick();
    assertTrue(viewer.isFullScreen);
    assertEquals(View.GONE, viewer.tabLayout.getVisibility());
    viewer.fullScreenButton.performClick();
    assertFalse(viewer.isFullScreen);
    assertEquals(View.VISIBLE, viewer.tabLayout.getVisibility());

    viewer.backButton.performClick();
    // The 500 ms run lets posted or animated exit work finish before isFinishing is checked.
    MediaTestSupport.runFor(500);
    assertTrue(viewer.isFinishing());
  }

  @Test
  public void aWideImageTurnsToLandscapeInFullScreen() throws Exception {
    // A real 40 by 20 PNG written with ImageIO, so the viewer reads true dimensions; width 40 is
    // greater than height 20.
    File wide = new File(tmp.getRoot(), "wide.png");
    javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 20,
        java.awt.image.BufferedImage.TYPE_INT_RGB), "png", wide);
    shadowOf(ApplicationProvider.getApplicationContext().getContentResolver())
        .registerInputStream(Uri.fromFile(wide), new java.io.FileInputStream(wide));
    ImageMediaViewActivity viewer = Robolectric.buildActivity(ImageMediaViewActivity.class,
        new Intent().putExtra("imgPath", wide.getPath())).setup().get();
    assertEquals(40, viewer.imageWidth);
    viewer.fullScreenButton.performClick();
    // Going full screen on an image where 40 > 20 requests landscape and hides the tab layout.
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
    assertEquals(View.GONE, viewer.tabLayout.getVisibility());
  }

  @Test
  public void videoPlayerPlaysTheFileWithLockRotateAndBack() throws Exception {
    File clip = file("clip.mp4");
    VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
        new Intent().putExtra("imgPath", clip.getPath()).putExtra("isVideo", true)).setup().get();
    // The shadow VideoView keeps the path it was given, showing that the player passed imgPath
    // unchanged and started playback during setup.
    assertEquals(clip.getPath(), shadowOf(player.videoView).getVideoPath());
    assertTrue(player.videoView.isPlaying());
    assertEquals("clip.mp4", player.titleText.getText().toString());

    // Lock sets the static isLocked and hides the bottom controls and the full-screen button as
    // INVISIBLE, which keeps their space. A second click shows the controls again. noTvAttached
    // does not reset isLocked.
    player.imageViewLock.performClick();
    assertTrue(VideoPlayerActivity.isLocked);
    assertEquals(View.INVISIBLE, player.linearLayoutControlBottom.getVisibility());
    assertEquals(View.INVISIBLE, player.imageViewFullScreen.getVisibility());
    player.imageViewLock.performClick();
    assertEquals(View.VISIBLE, player.linearLayoutControlBottom.getVisibility());

    player.imageViewFullScreen.performClick();
    // Each full-screen click alternates the requested orientation between sensor landscape and
    // portrait.
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
    player.imageViewFullScreen.performClick();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

    player.playPauseButton.performClick();
    assertFalse(player.videoView.isPlaying());

    // After the same 1600 ms wait, the dialog's Tutorial button opens HowToUseScreenMirror,
    // checked by the component's class name.
    MediaTestSupport.runFor(1600);
    ShadowDialog.getLatestDialog().findViewById(R.id.btnTutorial).performClick();
    assertEquals(HowToUseScreenMirror.class.getName(),
        shadowOf(player).getNextStartedActivity().getComponent().getClassName());

    // Back finishes at once here; no looper run is needed, unlike the image viewer.
    player.backButton.performClick();
    assertTrue(player.isFinishing());
  }

  @Test
  public void playersDoNotOfferToConnectWhileATvIsAttached() throws Exception {
    // A TV counts as attached here because an extra display is added through the display manager
    // shadow, even though AppState.isDeviceConnected stays false.
    org.robolectric.shadows.ShadowDisplayManager.addDisplay("w800dp-h480dp");
    Robolectric.buildActivity(VideoPlayerActivity.class,
        new Intent().putExtra("imgPath", file("clip.mp4").getPath())).setup();
    MediaTestSupport.runFor(1600);
    // No dialog was created at all, and the allow-once flag is untouched.
    assertNull(ShadowDialog.getLatestDialog());
    assertTrue(AppState.showConnectionDialog);
  }

  @Test
  public void audioPlayerPlaysPausesAndTellsWhenItCannotPlay() throws Exception {
    File song = file("song.mp3");
    // Robolectric's MediaPlayer needs media info registered for the data source: a duration of
    // 185000 ms and a preparation delay of 0.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()),
        new ShadowMediaPlayer.MediaInfo(185_000, 0));
    AudioPlayer player = Robolectric.buildActivity(AudioPlayer.class,
        new Intent().putExtra("imgPath", song.getPath())).setup().get();
    assertTrue(player.mediaPlayer.isPlaying());
    assertEquals("song.mp3", player.titleText.getText().toString());
    // 185000 ms is 185 s, or 3 minutes 5 seconds, so the total reads 3:05 while the position is
    // still 0:00.
    assertEquals("0:00 / 3:05", player.timeText.getText().toString());
    player.playPauseButton.performClick();
    assertFalse(player.mediaPlayer.isPlaying());

    MediaTestSupport.runFor(1600);
    ShadowDialog.getLatestDialog().findViewById(R.id.btnTutorial).performClick();
    assertEquals(HowToUseScreenMirror.class.getName(),
        shadowOf(player).getNextStartedActivity().getComponent().getClassName());

    // The IOException registered for broken.mp3 makes its data source fail. The player is expected
    // to leave mediaPlayer null and show the toast. The intent path is built from a new File with
    // the same name that file() created.
    ShadowMediaPlayer.addException(DataSource.toDataSource(file("broken.mp3").getPath()),
        new java.io.IOException("bad file"));
    AudioPlayer broken = Robolectric.buildActivity(AudioPlayer.class,
        new Intent().putExtra("imgPath", new File(tmp.getRoot(), "broken.mp3").getPath())).setup().get();
    assertNull(broken.mediaPlayer);
    assertEquals("Cannot play this file", ShadowToast.getTextOfLatestToast());
  }
}
