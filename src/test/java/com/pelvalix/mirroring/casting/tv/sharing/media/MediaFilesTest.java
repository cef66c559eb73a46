/*
 * Tests the media browser under Robolectric against a MediaStoreProvider registered for the
 * "media" authority and filled by scanning files written under a temporary root. Each open starts
 * MediaFilesActivity with a fileType extra and runs pending work. The "All" and "Folders"
 * fragments are then found in its fragment manager, and their path lists, folder adapters and row
 * taps are checked. Taps are read back as started intents, which are used to build the next
 * screen, so one test can walk from a folder list into its files and into a player. Other tests
 * cover folder grouping, rows without a bucket name, permission denial, unmounted storage and the
 * mirroring button.
 */
package com.pelvalix.mirroring.casting.tv.sharing.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.adapter.FolderListAdapter;
import app.folders.AudioFoldersFragment;
import app.folders.AudioFragment;
import app.folders.ImageFoldersFragment;
import app.folders.ImagesFragment;
import app.folders.VideoFoldersFragment;
import app.folders.VideosFragment;
import com.google.android.material.tabs.TabLayout;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.AudioDisplay;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.AudioPlayer;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.ImageDisplay;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.ImageMediaViewActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaFilesActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StopScreenMirroringActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.VideoDisplay;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.VideoPlayerActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import mediastore.MediaStoreProvider;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import utils.FolderInfo;

@RunWith(RobolectricTestRunner.class)
public class MediaFilesTest {
  /**
   * Temporary root for the phone's storage, fresh for each test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Root of that storage; tests build expected paths from it.
   */
  private File root;

  @Before
  public void phoneWithMedia() throws Exception {
    root = tmp.getRoot();
    // Seven files: three images (two in DCIM/Camera, one in Pictures/Screens), one video in
    // Movies/Trips and three audio files (two in Music/Rock, one in Music/Jazz).
    for (String path : new String[] {"DCIM/Camera/a.jpg", "DCIM/Camera/b.jpg", "Pictures/Screens/c.png",
        "Movies/Trips/v.mp4", "Music/Rock/s.mp3", "Music/Rock/t.mp3", "Music/Jazz/j.mp3"}) {
      File file = new File(root, path);
      file.getParentFile().mkdirs();
      // Content doesn't matter, but the files must exist, as the image viewer check tests its path
      // on disk.
      java.nio.file.Files.write(file.toPath(), new byte[] {1, 2, 3});
    }
    Application app = ApplicationProvider.getApplicationContext();
    // Granted up front so the screens load at once; the denial tests revoke them.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // "media" is MediaStore's authority, so MediaStore content URIs reach this provider.
    Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    // Fills the provider with a row for each media file under root.
    MediaStoreProvider.scan(app.getContentResolver(), root);
  }

  private static MediaFilesActivity open(String fileType) {
    // fileType is "Images", "Videos" or "Audios"; the screen title echoes it.
    MediaFilesActivity activity = Robolectric.buildActivity(MediaFilesActivity.class,
        new Intent().putExtra("fileType", fileType)).setup().get();
    // Lets the loaders finish before the caller reads the fragments.
    MediaTestSupport.runFor(100);
    return activity;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
    for (Fragment f : ((MediaFilesActivity) activity).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return (T) f;
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  private static List<String> names(List<FolderInfo> folders) {
    List<String> out = new ArrayList<>();
    // Each folder becomes "name:count", e.g. "Camera:2".
    for (FolderInfo f : folders) out.add(f.folderName + ":" + f.itemCount);
    return out;
  }

  private static List<String> folders(RecyclerView recycler) {
    return names(((FolderListAdapter) recycler.getAdapter()).folders);
  }

  /** Lays the list out and taps the row at position. */
  private static void tapRow(RecyclerView recycler, int position) {
    // Fixed layout so the holder at position is bound; without it findViewHolderForAdapterPosition
    // returns null.
    recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    recycler.layout(0, 0, 1080, 1920);
    recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    // Runs the work the tap started before the caller reads the intent.
    MediaTestSupport.runFor(100);
  }

  private static Intent next(Activity activity) {
    // Removes and returns the oldest unread started intent, or null when there is none.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void eachTypeListsAllItsFilesAndItsFolders() {
    MediaFilesActivity images = open("Images");
    assertEquals("Images", images.titleText.getText().toString());
    TabLayout tabs = images.findViewById(R.id.tab_video);
    assertEquals("All", tabs.getTabAt(0).getText().toString());
    assertEquals("Folders", tabs.getTabAt(1).getText().toString());
    // a.jpg, b.jpg and c.png.
    assertEquals(3, fragment(images, ImagesFragment.class).paths.size());
    // Folders come out as Camera, then Screens, each with its file count.
    assertEquals(List.of("Camera:2", "Screens:1"),
        folders(fragment(images, ImageFoldersFragment.class).imageFolderRecycler));

    MediaFilesActivity videos = open("Videos");
    assertEquals(List.of(new File(root, "Movies/Trips/v.mp4").getPath()),
        fragment(videos, VideosFragment.class).paths);
    assertEquals(List.of("Trips:1"), folders(fragment(videos, VideoFoldersFragment.class).videoFolderRecycler));

    MediaFilesActivity audios = open("Audios");
    assertEquals(3, fragment(audios, AudioFragment.class).paths.size());
    // The audio folder fragment exposes its list directly; Jazz is listed before Rock.
    assertEquals(List.of("Jazz:1", "Rock:2"), names(fragment(audios, AudioFoldersFragment.class).folders));
  }

  @Test
  public void aFolderOpensItsFilesNewestFirst() {
    MediaFilesActivity images = open("Images");
    tapRow(fragment(images, ImageFoldersFragment.class).imageFolderRecycler, 0);
    Intent folder = next(images);
    assertEquals(ImageDisplay.class.getName(), folder.getComponent().getClassName());
    // The folder path carries a trailing separator.
    assertEquals(new File(root, "DCIM/Camera").getPath() + "/", folder.getStringExtra("folderPath"));
    assertEquals("Camera", folder.getStringExtra("folderName"));

    ImageDisplay display = Robolectric.buildActivity(ImageDisplay.class, folder).setup().get();
    // b.jpg, written after a.jpg, comes first.
    assertEquals(2, display.mediaItems.size());
    assertTrue(display.mediaItems.get(0).path.endsWith("b.jpg"));
    assertTrue(display.mediaItems.get(1).path.endsWith("a.jpg"));
  }

  @Test
  public void imagesVideosAndAudiosOpenTheirScreens() {
    MediaFilesActivity images = open("Images");
    tapRow(fragment(images, ImagesFragment.class).recyclerView, 0);
    Intent viewer = next(images);
    assertEquals(ImageMediaViewActivity.class.getName(), viewer.getComponent().getClassName());
    // The default is true, so this passes only if the extra is present and false; the video check
    // below uses the opposite default for the same reason.
    assertFalse(viewer.getBooleanExtra("isVideo", true));
    assertTrue(new File(viewer.getStringExtra("imgPath")).exists());

    MediaFilesActivity videos = open("Videos");
    tapRow(fragment(videos, VideosFragment.class).recyclerView, 0);
    Intent player = next(videos);
    assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
    assertTrue(player.getBooleanExtra("isVideo", false));
    assertTrue(player.getStringExtra("imgPath").endsWith("v.mp4"));

    // The only video folder, Trips, opens VideoDisplay, whose first row starts the player.
    tapRow(fragment(videos, VideoFoldersFragment.class).videoFolderRecycler, 0);
    VideoDisplay videoFolder = Robolectric.buildActivity(VideoDisplay.class, next(videos)).setup().get();
    tapRow(videoFolder.recyclerView, 0);
    assertEquals(VideoPlayerActivity.class.getName(), next(videoFolder).getComponent().getClassName());

    MediaFilesActivity audios = open("Audios");
    tapRow(fragment(audios, AudioFragment.class).recyclerView, 0);
    Intent audio = next(audios);
    assertEquals(AudioPlayer.class.getName(), audio.getComponent().getClassName());
    assertTrue(audio.getStringExtra("imgPath").endsWith(".mp3"));

    // Position 1 is Rock, since Jazz is listed first.
    tapRow(fragment(audios, AudioFoldersFragment.class).folderRecycler, 1);
    Intent rock = next(audios);
    assertEquals("Rock", rock.getStringExtra("folderName"));
    AudioDisplay audioFolder = Robolectric.buildActivity(AudioDisplay.class, rock).setup().get();
    assertEquals(2, audioFolder.mediaItems.size());
    tapRow(audioFolder.recyclerView, 0);
    Intent song = next(audioFolder);
    assertEquals(AudioPlayer.class.getName(), song.getComponent().getClassName());
    // t.mp3, the later of the two Rock files, is the first row.
    assertTrue(song.getStringExtra("imgPath").endsWith("t.mp3"));
  }

  @Test
  public void foldersAreGroupedByTheirFullPathNotByName() throws Exception {
    // A second folder named Camera, under a different parent.
    File backup = new File(root, "Backup/Camera/d.jpg");
    backup.getParentFile().mkdirs();
    java.nio.file.Files.write(backup.toPath(), new byte[] {1});
    MediaStoreProvider.scan(ApplicationProvider.getApplicationContext().getContentResolver(),
        new File(root, "Backup"));
    FolderListAdapter adapter = (FolderListAdapter)
        fragment(open("Images"), ImageFoldersFragment.class).imageFolderRecycler.getAdapter();
    // The two Camera folders stay apart: the original with two files, the Backup one appended with
    // one.
    assertEquals(List.of("Camera:2", "Screens:1", "Camera:1"), names(adapter.folders));
    assertEquals(backup.getParent() + "/", adapter.folders.get(2).folderPath);
    // The sample path is the folder's only file.
    assertEquals(backup.getPath(), adapter.folders.get(2).sampleFilePath);
  }

  @Test
  public void aFileWithoutABucketNameHidesNoFolderAfterIt() throws Exception {
    ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
    // One row per media kind, whose _data path has no file behind it and which has no bucket name.
    for (Uri kind : new Uri[] {MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}) {
      ContentValues row = new ContentValues();
      row.put("_data", new File(root, "loose").getPath());
      resolver.insert(kind, row);
    }
    File later = new File(root, "Later");
    later.mkdirs();
    // One file of each kind in a folder scanned after the loose rows.
    for (String name : new String[] {"d.jpg", "w.mp4", "m.mp3"}) {
      java.nio.file.Files.write(new File(later, name).toPath(), new byte[] {1});
    }
    MediaStoreProvider.scan(resolver, later);
    List<FolderInfo> images = ((FolderListAdapter)
        fragment(open("Images"), ImageFoldersFragment.class).imageFolderRecycler.getAdapter()).folders;
    List<FolderInfo> videos = ((FolderListAdapter)
        fragment(open("Videos"), VideoFoldersFragment.class).videoFolderRecycler.getAdapter()).folders;
    List<FolderInfo> audios = fragment(open("Audios"), AudioFoldersFragment.class).folders;
    for (List<FolderInfo> folders : List.of(images, videos, audios)) {
      // Every list still ends with Later, so the nameless row did not swallow the folder that came
      // after it.
      assertEquals(later.getPath() + "/", folders.get(folders.size() - 1).folderPath);
    }
  }

  @Test
  public void audioDeniedInTheDialogShowsTheRetry() {
    shadowOf((Application) ApplicationProvider.getApplicationContext())
        .denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    MediaFilesActivity activity = open("Audios");
    String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    // Audio is the second permission requested.
    assertEquals(Manifest.permission.READ_MEDIA_AUDIO, asked[1]);
    // 200 is the request code the screen asks with, as the retry test asserts; 0 grants and -1
    // denies, so only the audio slot fails.
    activity.onRequestPermissionsResult(200, asked, new int[] {0, -1, 0});
    assertEquals(View.VISIBLE, activity.noPermissionLayout.getVisibility());
    // No fragments are added while a permission is missing.
    assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
  }

  @Test
  public void deniedPermissionShowsTheRetryAndTheThirdDenialOpensAppSettings() {
    Application app = ApplicationProvider.getApplicationContext();
    shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    MediaFilesActivity activity = open("Images");
    String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    assertEquals(3, asked.length);
    next(activity); // the system permission dialog
    assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

    int[] denied = {-1, -1, -1};
    // First denial: the retry layout and a toast.
    activity.onRequestPermissionsResult(200, asked, denied);
    assertEquals(View.VISIBLE, activity.noPermissionLayout.getVisibility());
    assertEquals("Permissions denined, Permissions are required to use the app..",
        ShadowToast.getTextOfLatestToast());
    activity.askPermissionButton.performClick(); // the retry asks again under the same code
    ShadowActivity.PermissionsRequest retry = shadowOf(activity).getLastRequestedPermission();
    assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE), List.of(retry.requestedPermissions));
    assertEquals(200, retry.requestCode);
    // Second denial starts nothing.
    activity.onRequestPermissionsResult(200, asked, denied);
    assertNull(next(activity));
    // Third denial opens the app's details page in Settings.
    activity.onRequestPermissionsResult(200, asked, denied);
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(activity).getAction());

    // Granting all three hides the retry layout and loads the images.
    activity.onRequestPermissionsResult(200, asked, new int[] {0, 0, 0});
    assertEquals(View.GONE, activity.noPermissionLayout.getVisibility());
    assertEquals(3, fragment(activity, ImagesFragment.class).paths.size());
  }

  @Test
  public void withoutMountedStorageTheAllListQueriesNothing() {
    // Set before the screen opens, so the query is skipped and the adapter is never set.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
    ImagesFragment all = fragment(open("Images"), ImagesFragment.class);
    assertTrue(all.paths.isEmpty());
    assertNull(all.recyclerView.getAdapter());
  }

  @Test
  public void mirroringIconOpensStopWhileADisplayIsAttachedElseStart() {
    MediaFilesActivity activity = open("Images");
    // The click disables the button until the delayed check ends.
    activity.mirroringButton.performClick();
    assertFalse(activity.mirroringButton.isEnabled());
    // Long enough for the delayed start to happen, after which the button is enabled again.
    MediaTestSupport.runFor(500);
    assertEquals(StartScreenMirroringActivity.class.getName(), next(activity).getComponent().getClassName());
    assertTrue(activity.mirroringButton.isEnabled());

    // A second display, as while casting; with it attached the screen opens Stop instead of Start.
    ShadowDisplayManager.addDisplay("w800dp-h480dp");
    MediaFilesActivity casting = open("Videos");
    casting.mirroringButton.performClick();
    MediaTestSupport.runFor(500);
    assertEquals(StopScreenMirroringActivity.class.getName(), next(casting).getComponent().getClassName());
  }
}
