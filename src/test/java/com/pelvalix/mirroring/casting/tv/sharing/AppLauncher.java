package com.pelvalix.mirroring.casting.tv.sharing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.pelvalix.mirroring.casting.tv.sharing.ir.IrEmitterStandIn;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.config.ConfigurationRegistry;

/**
 * "Starts the app" on the host, under Robolectric:
 *
 *   mvn -q test -Dtest=AppLauncher [-Dclick=button,...] [-Doffline] [-DlaterRun] [-Dwifi]
 *       [-Drobolectric.graphicsMode=NATIVE -Dscreenshot=target/screen]
 *
 * -Doffline: no network; -DlaterRun: the language was chosen on an earlier run; -Dwifi: on Wi-Fi.
 * -Dpref.FILE.KEY=VALUE: a stored setting (e.g. -Dpref.web_mirroring.localhost_only=true:
 * web mirroring serves on this machine's loopback address); -Dhold=SECONDS: the app keeps
 * running that long at the end (a browser or curl can fetch its pages meanwhile).
 * -Dconfig.KEY=VALUE: a Remote Config value; -Dpush=TITLE|BODY[|key=value...]: an FCM message after
 * the launch, whose notification the step "notification" opens.
 *
 * Launches the launcher activity from the manifest and prints its texts; then, for each step
 * in -Dclick, clicks the view with that id (id=text types text into that view instead; id=@file
 * types the text that file holds then; "back" presses the system back) and prints the screen.
 * After the launch and after each click or back the clock runs on 2 s (the screens' timers) and
 * the screen is printed again if its texts changed.
 * The activities are kept as Android keeps its back stack: one the app starts goes on top (the
 * one under it paused and stopped); one that finishes is destroyed, and if it was in front, the
 * one under it comes back (restarted, given the result the finished one set, resumed), is printed
 * and the walk goes on there. When no activity is left the app closed and the walk ends.
 * Before a screen is printed, pending work lands (pictures Glide decodes on its threads).
 * With -Dscreenshot=PREFIX (and native graphics) each printed screen is also saved as
 * PREFIX-N.png, and the last screen once more at the end if its picture changed.
 * Its name does not end in Test, so a plain "mvn test" skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
  private int shots;

  @Test
  public void run() throws Exception {
    // The phone's infrared emitter (-DirEmitter=none: a phone without one).
    if (!"none".equals(System.getProperty("irEmitter"))) {
      IrEmitterStandIn.install().print = true;
    }
    Context app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
    if (System.getProperty("offline") != null) {
      ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
      Shadows.shadowOf(cm).setDefaultNetworkActive(false);
      Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    } else {  // on Wi-Fi (the home screen's remote tile and the ad slots ask for it)
      ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
      Shadows.shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
      Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }
    if (System.getProperty("wifi") != null) {  // on a Wi-Fi network (the TV remotes need one)
      ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
      android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
      Shadows.shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
      Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
      Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
          android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
          android.net.NetworkInfo.State.CONNECTED));
    }
    if (System.getProperty("laterRun") != null) {
      new common.ActivityHelper(app).putBoolean("FirstTimeValueForLanguage", false);
    }
    AppHost.applyPrefs(System.getProperties());
    AppHost.applyConfig(System.getProperties());  // -Dconfig.KEY=VALUE: Remote Config values
    // Discovery searches go to this machine unless a stand-in's address is given.
    System.getProperties().putIfAbsent("discovery.ssdp.address", "127.0.0.1:1900");
    System.getProperties().putIfAbsent("discovery.mdns.address", "127.0.0.1:5353");
    stack.push(new Screen(AppHost.launch(), null, -1, null));
    settle();
    show(front(), Print.ALWAYS);
    follow();
    AppHost.deliverPush(System.getProperty("push"));  // -Dpush=TITLE|BODY[|key=value...]: an FCM message
    String[] steps = System.getProperty("click", "").split(",");
    for (int n = 0; n < steps.length; n++) {
      String id = steps[n];
      if (id.isBlank()) continue;
      if (stack.isEmpty()) {  // the app closed: the rest of the walk is not done
        System.out.println("!! not done: " + String.join(",", java.util.Arrays.copyOfRange(steps, n, steps.length)));
        break;
      }
      Activity activity = front();
      if (id.trim().equals("notification")) {  // the user taps the pushed notification
        int toasts = ShadowToast.shownToastCount();
        AppHost.openNotification();
        // Not a request for a result: the code recorded is the PendingIntent's own.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Shadows.shadowOf(activity).getNextStartedActivity();
        if (opened != null) start(opened.intent, -1, activity);
        afterStep(toasts);
        continue;
      }
      if (id.trim().equals("back")) {  // the system back on the front screen
        System.out.println(">> back");
        int toasts = ShadowToast.shownToastCount();
        // As the system's back key does: the screen's own onBackPressed, else (a ComponentActivity)
        // its OnBackPressedDispatcher's callbacks, else the framework's default (the screen finishes).
        // A showing dialog takes the back first.
        android.app.Dialog dialog = AppHost.shownDialog(activity);
        if (dialog != null) dialog.onBackPressed(); else activity.onBackPressed();
        afterStep(toasts);
        continue;
      }
      String typed = null;
      if (id.contains("=")) {  // id=text: types text into that view (a search box)
        typed = id.substring(id.indexOf('=') + 1);
        id = id.substring(0, id.indexOf('='));
        if (typed.startsWith("@")) {  // id=@file: the text is read from that file now (a code a stand-in shows)
          typed = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(typed.substring(1)))).trim();
        }
      }
      View view = AppHost.findView(activity, id.trim());  // in a showing dialog first
      if (view == null) {
        System.out.println("!! no view with id '" + id + "' on " + activity.getClass().getSimpleName());
        continue;
      }
      if (typed != null) {
        System.out.println(">> type '" + typed + "' into " + id);
        ((TextView) view).setText(typed);
        for (int i = 0; i < 20; i++) {  // filters answer from a worker thread
          Thread.sleep(25);
          Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        if (!update()) {
          settle();
          show(front(), Print.ALWAYS);
        }
        continue;
      }
      System.out.println(">> click " + id);
      // A row's label or picture: the tap lands on the nearest clickable view holding it.
      while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
      int toasts = ShadowToast.shownToastCount();
      view.performClick();
      afterStep(toasts);
    }
    long hold = Long.getLong("hold", 0);
    if (hold > 0 && !stack.isEmpty()) {  // the app keeps running (its server answers) for that many seconds
      System.out.println(">> running " + hold + " s");
      AppHost.runUntil(front(), () -> false, hold * 1000);
      if (!update() && !stack.isEmpty()) {
        settle();
        show(front(), Print.CHANGED);
      }
    }
    if (!stack.isEmpty()) {  // the last screen as it is now, its pictures included
      settle();
      show(front(), Print.FINAL);
    }
  }

  /** One activity of the walk's back stack. */
  private static final class Screen {
    final ActivityController<? extends Activity> controller;
    final Activity caller;  // the screen it was started from, which gets its result
    final int requestCode;  // < 0: not started for a result
    final Intent intent;
    final List<Runnable> results = new ArrayList<>();  // results of screens gone meanwhile
    boolean resumed = true;
    boolean stopped;

    Screen(ActivityController<? extends Activity> controller, Activity caller, int requestCode, Intent intent) {
      this.controller = controller;
      this.caller = caller;
      this.requestCode = requestCode;
      this.intent = intent;
    }

    Activity activity() {
      return controller.get();
    }

    void pause() {
      if (resumed) controller.pause();
      resumed = false;
    }

    /** Back in front: restarted if it was stopped, given the results it waits for, resumed. */
    void resume() {
      if (resumed) return;
      if (stopped) controller.restart();
      stopped = false;
      for (Runnable result : results) result.run();
      results.clear();
      controller.resume();
      resumed = true;
    }

    void stop() {
      pause();
      if (!stopped) controller.stop();
      stopped = true;
    }

    void destroy() {
      stop();
      controller.destroy();
    }
  }

  /** The walk's activities, the front one first, as Android keeps its back stack. */
  private final Deque<Screen> stack = new ArrayDeque<>();
  private boolean closed;

  private Activity front() {
    return stack.peek().activity();
  }

  /** After a tap or back: the toast it showed, the screen it led to, the clock run on. */
  private void afterStep(int toasts) throws Exception {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    if (ShadowToast.shownToastCount() > toasts) {
      System.out.println(">> toast " + ShadowToast.getTextOfLatestToast());
    }
    if (!update() && !stack.isEmpty()) {
      settle();
      show(front(), Print.ALWAYS);
    }
    follow();
  }

  /** Runs the clock on and follows the activities started or finished without a tap, until none is. */
  private void follow() throws Exception {
    for (int step = 0; step < 10 && !stack.isEmpty(); step++) {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      // Started services run; a request to another app (screen-capture consent) is answered.
      AppHost.runUntil(front(), () -> false, Long.getLong("settle", 1000));
      if (!update()) break;
    }
    if (!stack.isEmpty()) {  // the front screen after the clock ran on, if it shows something new
      settle();
      show(front(), Print.CHANGED);
    }
  }

  /**
   * Takes the activities started and finished since the last look into the stack: a started one
   * goes on top, a finished one is destroyed, and when the front one went, the one under it gets
   * its result and comes back. Prints the new front screen; true when the front screen changed.
   */
  private boolean update() throws Exception {
    Activity before = stack.isEmpty() ? null : front();
    for (int round = 0; round < 20 && !stack.isEmpty(); round++) {
      boolean changed = false;
      ShadowActivity shadow = Shadows.shadowOf(front());
      // The instrumentation keeps every start, newest last, in two lists (one with the request code).
      List<ShadowActivity.IntentForResult> started = new ArrayList<>();
      for (ShadowActivity.IntentForResult s; (s = shadow.getNextStartedActivityForResult()) != null; ) {
        started.add(0, s);
      }
      while (shadow.getNextStartedActivity() != null) {}
      Activity caller = front();
      for (ShadowActivity.IntentForResult s : started) changed |= start(s.intent, s.requestCode, caller);
      // Finished under the front one (Splash, once it started the home screen): dropped.
      for (Iterator<Screen> it = stack.iterator(); it.hasNext(); ) {
        Screen screen = it.next();
        if (screen == stack.peek() || !screen.activity().isFinishing()) continue;
        it.remove();
        screen.destroy();
        Screen to = find(screen.caller);
        if (to != null && screen.requestCode >= 0) to.results.add(result(screen, to));
      }
      if (front().isFinishing()) {
        Screen done = stack.pop();
        System.out.println(">> finished " + done.activity().getClass().getSimpleName());
        done.pause();
        Screen back = stack.peek();
        if (back != null) {
          if (done.requestCode >= 0 && back.activity() == done.caller) back.results.add(result(done, back));
          back.resume();
        }
        done.destroy();
        changed = true;
      }
      if (!changed) break;
    }
    if (stack.isEmpty()) {
      if (!closed) System.out.println(">> the app closed");
      closed = true;
      return true;
    }
    if (front() == before) return false;
    settle();
    show(front(), Print.ALWAYS);
    return true;
  }

  /** An activity the app started: another app's is only named; one of the app's goes on top. */
  private boolean start(Intent next, int requestCode, Activity caller) throws Exception {
    if (next.getComponent() == null || !next.getComponent().getPackageName().equals(caller.getPackageName())) {
      System.out.println(">> started " + next);  // settings screens, a site in the browser, a game
      return false;
    }
    System.out.println(">> started " + next.getComponent().getClassName());
    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
    int flags = next.getFlags();
    int mode = caller.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
    boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP;
    Screen existing = null;
    if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
      while (!stack.isEmpty()) stack.pop().destroy();  // a new task: every screen goes
    } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
      for (Screen screen : stack) {
        if (screen.activity().getClass() == cls && !screen.activity().isFinishing()) {
          existing = screen;
          break;
        }
      }
      if (existing != null) {  // the screens above it go; it gets the intent or is started anew
        while (stack.peek() != existing) stack.pop().destroy();
        if (!singleTop) {
          stack.pop().destroy();
          existing = null;
        }
      }
    } else if (!stack.isEmpty() && singleTop && front().getClass() == cls) {
      existing = stack.peek();
    }
    if (existing != null) {
      Screen screen = existing;
      if (screen.stopped) {
        screen.controller.restart();
        screen.stopped = false;
      }
      screen.pause();
      screen.controller.newIntent(next);
      screen.resume();
      return true;
    }
    Screen below = stack.peek();
    if (below != null) below.pause();
    stack.push(new Screen(Robolectric.buildActivity(cls, next).setup(), caller, requestCode, next));
    if (below != null) below.stop();
    return true;
  }

  private Screen find(Activity activity) {
    for (Screen screen : stack) if (screen.activity() == activity) return screen;
    return null;
  }

  /** The result [done] set (RESULT_CANCELED unless it set one), for [to] that started it. */
  private static Runnable result(Screen done, Screen to) {
    ShadowActivity shadow = Shadows.shadowOf(done.activity());
    int code = shadow.getResultCode();
    Intent data = shadow.getResultIntent();
    return () -> {
      System.out.println(">> result " + (code == Activity.RESULT_OK ? "OK" : code == Activity.RESULT_CANCELED
          ? "CANCELED" : String.valueOf(code)) + " to " + to.activity().getClass().getSimpleName());
      Shadows.shadowOf(to.activity()).receiveResult(done.intent, code, data);
    };
  }

  /**
   * Lets pending work land before a screen is printed: the main looper runs what was posted (Glide
   * hands its decoded pictures over from worker threads), with short real pauses, until nothing
   * came for a few rounds and no image worker is busy, or 2 s passed. The clock does not move.
   */
  private static void settle() throws InterruptedException {
    ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
    long end = System.currentTimeMillis() + 2000;
    for (int quiet = 0; quiet < 4 && System.currentTimeMillis() < end; ) {
      boolean busy = !main.isIdle() || imageWorkerBusy();
      main.idle();
      quiet = busy ? 0 : quiet + 1;
      Thread.sleep(25);
    }
  }

  private static boolean imageWorkerBusy() {
    for (Thread t : Thread.getAllStackTraces().keySet()) {
      if (t.getName().startsWith("glide-") && t.getState() == Thread.State.RUNNABLE) return true;
    }
    return false;
  }

  /** When a screen is printed: always, only if its texts changed, or (the last) if its picture did too. */
  private enum Print { ALWAYS, CHANGED, FINAL }

  private Activity shownActivity;
  private String shownText;
  private Bitmap shownPicture;

  private void show(Activity activity, Print when) throws Exception {
    String text = AppHost.dump(activity);
    boolean same = activity == shownActivity && text.equals(shownText);
    if (when == Print.CHANGED && same) return;
    String prefix = System.getProperty("screenshot");
    boolean draw = prefix != null && !prefix.isEmpty();
    if (draw && ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
      if (when == Print.ALWAYS) System.out.println("!! -Dscreenshot needs -Drobolectric.graphicsMode=NATIVE");
      draw = false;
    }
    Bitmap picture = null;
    if (draw) {
      View root = activity.getWindow().getDecorView();  // laid out by AppHost.dump
      picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(picture));
    }
    if (when == Print.FINAL && same && (picture == null || picture.sameAs(shownPicture))) return;
    shownActivity = activity;
    shownText = text;
    shownPicture = picture;
    System.out.println("=== " + activity.getClass().getName() + " — " + activity.getTitle());
    System.out.print(text);
    if (picture == null) return;
    File out = new File(prefix + "-" + (shots++) + ".png").getAbsoluteFile();
    out.getParentFile().mkdirs();
    try (OutputStream os = new FileOutputStream(out)) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println(">> screenshot " + out);
  }
}
