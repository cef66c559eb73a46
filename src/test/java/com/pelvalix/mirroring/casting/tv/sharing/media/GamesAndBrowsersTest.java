/*
 * Checks the games screen and the web browser screen under Robolectric. install registers a
 * package with the shadow PackageManager, giving it a game or non-game category, an APK file whose
 * size the list shows and a launcher activity. openGames then starts the games screen and polls
 * until its background loader either sets an adapter or shows the no-data layout. The browser
 * tests tap a site row, which opens its address with ACTION_VIEW. They also tap the mirroring
 * button, expected to open the start screen both when AppState reports no device and after an
 * attached display is removed.
 */
package com.pelvalix.mirroring.casting.tv.sharing.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesManager_Activity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.StartScreenMirroringActivity;
import com.pelvalix.mirroring.casting.tv.sharing.WebBrowsers.WebBrowserActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplayManager;
import rb.AppState;

@RunWith(RobolectricTestRunner.class)
public class GamesAndBrowsersTest {
  /**
   * Holds the APK files written by install; JUnit deletes them after each test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private void install(String packageName, String label, boolean game) throws Exception {
    File apk = tmp.newFile(packageName + ".apk");
    // 1536 zero bytes, which the list shows as "1.5 KB" (1536 / 1024).
    Files.write(apk.toPath(), new byte[1536]);
    ApplicationInfo app = new ApplicationInfo();
    app.packageName = packageName;
    app.nonLocalizedLabel = label;
    // Only CATEGORY_GAME packages reach the games list; the productivity category marks packages
    // it must skip.
    app.category = game ? ApplicationInfo.CATEGORY_GAME : ApplicationInfo.CATEGORY_PRODUCTIVITY;
    app.sourceDir = app.publicSourceDir = apk.getPath();
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.applicationInfo = app;
    PackageManager pm = ApplicationProvider.getApplicationContext().getPackageManager();
    shadowOf(pm).installPackage(info);
    ComponentName main = new ComponentName(packageName, packageName + ".Main");
    // A main activity with a MAIN/LAUNCHER filter lets the package's launch intent resolve, which
    // the tap test reads back by package name.
    shadowOf(pm).addActivityIfNotPresent(main);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(pm).addIntentFilterForActivity(main, launcher);
  }

  /** Starts the games screen and waits (bounded) for its background loader to finish. */
  private static GamesManager_Activity openGames() throws InterruptedException {
    GamesManager_Activity activity = Robolectric.buildActivity(GamesManager_Activity.class).setup().get();
    // At most 250 rounds of 20 ms, about 5 s; the loop ends early once either outcome is visible,
    // and otherwise the caller's asserts fail.
    for (int i = 0; i < 250 && activity.gamesRecycler.getAdapter() == null
        && activity.noDataLayout.getVisibility() != View.VISIBLE; i++) {
      Thread.sleep(20);
      // Runs the loader's results that were posted back to the main looper.
      shadowOf(Looper.getMainLooper()).idle();
    }
    return activity;
  }

  private static View row(RecyclerView recycler, int position) {
    // A fixed layout makes RecyclerView bind holders, so findViewHolderForAdapterPosition finds
    // the row.
    recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    recycler.layout(0, 0, 1080, 1920);
    return recycler.findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  public void gamesAreListedWithNameAndSizeAndATapLaunchesOne() throws Exception {
    install("com.example.racer", "Racer", true);
    install("com.example.notes", "Notes", false);
    GamesManager_Activity activity = openGames();
    // Of the two installed packages only the game is listed.
    assertEquals(1, activity.getGameList().size());
    View racer = row(activity.gamesRecycler, 0);
    assertEquals("Racer", ((TextView) racer.findViewById(R.id.gameName)).getText().toString());
    assertEquals("1.5 KB", ((TextView) racer.findViewById(R.id.gameSize)).getText().toString());
    assertEquals(View.GONE, activity.findViewById(R.id.appListProgressBar).getVisibility());

    racer.performClick();
    Intent launch = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.example.racer", launch.getComponent().getPackageName());
  }

  @Test
  public void noGamesShowsTheNoDataLayout() throws Exception {
    install("com.example.notes", "Notes", false);
    GamesManager_Activity activity = openGames();
    assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
    // With no games the screen never sets an adapter and shows only the no-data layout.
    assertNull(activity.gamesRecycler.getAdapter());
  }

  @Test
  public void browsersListTheTenSitesAndATapOpensItsAddress() {
    // The static flag is set before the screen starts; with it false, the mirroring button is
    // expected to open the start screen.
    AppState.isDeviceConnected = false;
    WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class).setup().get();
    assertEquals(10, activity.recyclerView.getAdapter().getItemCount());
    // Position 2 holds the YouTube entry.
    View youtube = row(activity.recyclerView, 2);
    assertEquals("Youtube", ((TextView) youtube.findViewById(R.id.browserName)).getText().toString());
    youtube.performClick();
    Intent open = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertEquals("https://www.youtube.com/", open.getDataString());

    activity.mirroringButton.performClick();
    assertEquals(StartScreenMirroringActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void browsersMirroringButtonOpensStartOnceTheTvIsGone() {
    // Adds a second display as a connected TV and starts the screen with it, then removes it while
    // paused so the resume sees it gone.
    int tv = ShadowDisplayManager.addDisplay("w800dp-h480dp");
    ActivityController<WebBrowserActivity> screen = Robolectric.buildActivity(WebBrowserActivity.class).setup();
    screen.pause();
    ShadowDisplayManager.removeDisplay(tv);
    screen.resume();
    screen.get().mirroringButton.performClick();
    assertEquals(StartScreenMirroringActivity.class.getName(),
        shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
  }
}
