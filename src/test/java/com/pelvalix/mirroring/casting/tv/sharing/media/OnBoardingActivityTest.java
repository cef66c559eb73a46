/*
 * Walks the four-page onboarding pager and checks which buttons show, what Get Started, back and
 * skip do, and that the help buttons on the media and games screens open onboarding with
 * notFromSplas set. Every onboarding test builds the activity through start, and page changes are
 * given 500 ms of looper time before they are checked.
 */
package com.pelvalix.mirroring.casting.tv.sharing.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesManager_Activity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaFilesActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.OnBoardingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

  /**
   * Builds and resumes OnBoardingActivity with notFromSplas true, the same extra the help buttons
   * are expected to send.
   */
  private static OnBoardingActivity start() {
    ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(
        OnBoardingActivity.class, new Intent().putExtra("notFromSplas", true)).setup();
    return controller.get();
  }

  @Test
  public void nextWalksThePagesAndGetStartedOpensTheCastSettings() {
    MediaTestSupport.wifiOn();
    OnBoardingActivity activity = start();
    // There are four pages, indices 0 to 3. On the first page only Next is visible, and Get
    // Started is INVISIBLE.
    assertEquals(4, activity.viewPager.getAdapter().getCount());
    assertEquals(View.VISIBLE, activity.nextButton.getVisibility());
    assertEquals(View.INVISIBLE, activity.getStartedButton.getVisibility());

    // Three clicks move from page 0 to page 3; the looper run lets the page changes settle before
    // the checks.
    for (int i = 0; i < 3; i++) activity.nextButton.performClick();
    MediaTestSupport.runFor(500);

    assertEquals(3, activity.viewPager.getCurrentItem());
    assertEquals(View.INVISIBLE, activity.nextButton.getVisibility());
    assertEquals(View.VISIBLE, activity.getStartedButton.getVisibility());
    // On the last page skip is GONE, while Next is only INVISIBLE.
    assertEquals(View.GONE, activity.skipButton.getVisibility());

    activity.getStartedButton.performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", started.getAction());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void getStartedWithoutWifiAsksForWifiAndOpensNothing() {
    OnBoardingActivity activity = start();
    // Jumps straight to the last page so Get Started can be clicked without walking through the
    // pages.
    activity.viewPager.setCurrentItem(3);
    activity.getStartedButton.performClick();
    assertEquals("Connect to WIFI first!", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());
    // The activity finishes even though nothing was opened.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void backGoesToThePreviousPageAndLeavesFromTheFirst() {
    OnBoardingActivity activity = start();
    // From page 2, back moves to page 1 and keeps the activity open; from page 0 it finishes the
    // activity.
    activity.viewPager.setCurrentItem(2);
    activity.backButton.performClick();
    MediaTestSupport.runFor(500);
    assertEquals(1, activity.viewPager.getCurrentItem());
    assertFalse(activity.isFinishing());

    activity.viewPager.setCurrentItem(0);
    activity.backButton.performClick();
    MediaTestSupport.runFor(500);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void theMediaAndGamesHelpButtonsOpenIt() throws InterruptedException {
    MediaFilesActivity media = Robolectric.buildActivity(MediaFilesActivity.class,
        new Intent().putExtra("fileType", "Images")).setup().get();
    // Reading this intent clears it, so the next getNextStartedActivity returns the one started by
    // help.
    shadowOf(media).getNextStartedActivity(); // the permission request
    media.helpButton.performClick();
    MediaTestSupport.runFor(500);
    Intent help = shadowOf(media).getNextStartedActivity();
    assertEquals(OnBoardingActivity.class.getName(), help.getComponent().getClassName());
    assertTrue(help.getBooleanExtra("notFromSplas", false));

    GamesManager_Activity games = Robolectric.buildActivity(GamesManager_Activity.class).setup().get();
    // Polls up to 250 times, each a 20 ms looper run plus a 20 ms real sleep, so at most 5 s of
    // sleep. It stops once the no-data layout is visible or the recycler has an adapter. The sleep
    // gives the background loader real time between looper runs.
    for (int i = 0; i < 250 && games.noDataLayout.getVisibility() != View.VISIBLE
        && games.gamesRecycler.getAdapter() == null; i++) {
      MediaTestSupport.runFor(20);  // the installed-apps loader ends on the main thread
      Thread.sleep(20);
    }
    games.helpButton.performClick();
    MediaTestSupport.runFor(500);
    assertEquals(OnBoardingActivity.class.getName(),
        shadowOf(games).getNextStartedActivity().getComponent().getClassName());
    // Help is still enabled after its click.
    assertTrue(games.helpButton.isEnabled());
  }

  @Test
  public void skipFinishesAfterItsAnimation() {
    OnBoardingActivity activity = start();
    // Skip disables itself at once, then finishes the activity after its animation runs during the
    // 500 ms.
    activity.skipButton.performClick();
    assertFalse(activity.skipButton.isEnabled());
    MediaTestSupport.runFor(500);
    assertTrue(activity.isFinishing());
  }
}
