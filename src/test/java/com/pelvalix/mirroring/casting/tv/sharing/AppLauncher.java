package com.pelvalix.mirroring.casting.tv.sharing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.pelvalix.mirroring.casting.tv.sharing.ir.IrEmitterStandIn;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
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
 * After the launch and after each click the clock runs on 2 s (the screens' timers) and every
 * activity the app opens by itself is followed.
 *
 * Launches the launcher activity from the manifest and prints its texts; then, for each id
 * in -Dclick, clicks that view, prints the texts again and follows a started activity
 * (id=text types text into that view instead; id=@file types the text that file holds then).
 * With -Dscreenshot=PREFIX (and native graphics) each screen is also saved as PREFIX-N.png.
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
    Activity activity = AppHost.launch().get();
    show(activity);
    activity = follow(activity);
    AppHost.deliverPush(System.getProperty("push"));  // -Dpush=TITLE|BODY[|key=value...]: an FCM message
    for (String id : System.getProperty("click", "").split(",")) {
      if (id.isBlank()) continue;
      if (id.equals("notification")) {  // the user taps the pushed notification
        AppHost.openNotification();
        activity = follow(activity);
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
        show(activity);
        continue;
      }
      System.out.println(">> click " + id);
      // A row's label or picture: the tap lands on the nearest clickable view holding it.
      while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
      int toasts = ShadowToast.shownToastCount();
      view.performClick();
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      if (ShadowToast.shownToastCount() > toasts) {
        System.out.println(">> toast " + ShadowToast.getTextOfLatestToast());
      }
      show(activity);
      activity = follow(activity);
    }
    long hold = Long.getLong("hold", 0);
    if (hold > 0) {  // the app keeps running (its server answers) for that many seconds
      System.out.println(">> running " + hold + " s");
      AppHost.runUntil(activity, () -> false, hold * 1000);
      show(activity);
    }
  }

  /** Runs the clock on and follows the activities started without a tap, until none is. */
  private Activity follow(Activity activity) throws Exception {
    for (int step = 0; step < 10; step++) {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      // Started services run; a request to another app (screen-capture consent) is answered.
      AppHost.runUntil(activity, () -> false, Long.getLong("settle", 1000));
      Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
      boolean outside = next != null && (next.getComponent() == null
          || !next.getComponent().getPackageName().equals(activity.getPackageName()));
      if (outside) {
        System.out.println(">> started " + next);  // settings screens, a site in the browser, a game
      }
      if (next == null || outside) {
        return activity;
      }
      System.out.println(">> started " + next.getComponent().getClassName());
      Class<? extends Activity> cls =
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      activity = Robolectric.buildActivity(cls, next).setup().get();
      show(activity);
    }
    return activity;
  }

  private void show(Activity activity) throws Exception {
    System.out.println("=== " + activity.getClass().getName() + " — " + activity.getTitle());
    System.out.print(AppHost.dump(activity));
    String prefix = System.getProperty("screenshot");
    if (prefix == null || prefix.isEmpty()) return;
    if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
      System.out.println("!! -Dscreenshot needs -Drobolectric.graphicsMode=NATIVE");
      return;
    }
    View root = activity.getWindow().getDecorView();  // laid out by AppHost.dump
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File out = new File(prefix + "-" + (shots++) + ".png").getAbsoluteFile();
    out.getParentFile().mkdirs();
    try (OutputStream os = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println(">> screenshot " + out);
  }
}
