package com.pelvalix.mirroring.casting.tv.sharing.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.HowToUseScreenMirror;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.AudioDisplay;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.AudioPlayer;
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
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private File file(String name) throws Exception {
    File f = new File(tmp.getRoot(), name);
    Files.write(f.toPath(), new byte[] {1, 2, 3});
    return f;
  }

  @Before
  public void noTvAttached() {
    AppState.isDeviceConnected = false;
    AppState.showConnectionDialog = true;
  }

  @Test
  public void anAudioFolderListsItsFilesAndOpensThePlayer() throws Exception {
    File rock = new File(tmp.getRoot(), "Music/Rock");
    rock.mkdirs();
    for (String name : new String[] {"s.mp3", "t.mp3"}) {
      Files.write(new File(rock, name).toPath(), new byte[] {1});
    }
    Files.write(new File(tmp.getRoot(), "Music/other.mp3").toPath(), new byte[] {1});
    android.app.Application app = ApplicationProvider.getApplicationContext();
    Robolectric.setupContentProvider(mediastore.MediaStoreProvider.class, "media");
    mediastore.MediaStoreProvider.scan(app.getContentResolver(), tmp.getRoot());

    AudioDisplay folder = Robolectric.buildActivity(AudioDisplay.class, new Intent()
        .putExtra("folderPath", rock.getPath() + "/").putExtra("folderName", "Rock")).setup().get();
    assertEquals(2, folder.mediaItems.size());
    assertTrue(folder.mediaItems.get(0).path.endsWith("t.mp3"));
    folder.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    folder.recyclerView.layout(0, 0, 1080, 1920);
    folder.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
    MediaTestSupport.runFor(100);
    Intent song = shadowOf(folder).getNextStartedActivity();
    assertEquals(AudioPlayer.class.getName(), song.getComponent().getClassName());
    assertTrue(song.getStringExtra("imgPath").endsWith("s.mp3"));
  }

  @Test
  public void audioPlayerPlaysPausesAndTellsWhenItCannotPlay() throws Exception {
    File song = file("song.mp3");
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()),
        new ShadowMediaPlayer.MediaInfo(185_000, 0));
    AudioPlayer player = Robolectric.buildActivity(AudioPlayer.class,
        new Intent().putExtra("imgPath", song.getPath())).setup().get();
    assertTrue(player.mediaPlayer.isPlaying());
    assertEquals("song.mp3", player.titleText.getText().toString());
    assertEquals("0:00 / 3:05", player.timeText.getText().toString());
    player.playPauseButton.performClick();
    assertFalse(player.mediaPlayer.isPlaying());

    MediaTestSupport.runFor(1600);
    ShadowDialog.getLatestDialog().findViewById(R.id.btnTutorial).performClick();
    assertEquals(HowToUseScreenMirror.class.getName(),
        shadowOf(player).getNextStartedActivity().getComponent().getClassName());

    ShadowMediaPlayer.addException(DataSource.toDataSource(file("broken.mp3").getPath()),
        new java.io.IOException("bad file"));
    AudioPlayer broken = Robolectric.buildActivity(AudioPlayer.class,
        new Intent().putExtra("imgPath", new File(tmp.getRoot(), "broken.mp3").getPath())).setup().get();
    assertNull(broken.mediaPlayer);
    assertEquals("Cannot play this file", ShadowToast.getTextOfLatestToast());
  }
}
