package com.pelvalix.mirroring.casting.tv.sharing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.os.Looper;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app under Robolectric the way a device would, as far as tests need it. */
public final class AppHost {
  private AppHost() {}

  /**
   * Robolectric creates manifest content providers only when first queried (robolectric#8461),
   * so androidx.startup's InitializationProvider (ProcessLifecycleOwner, WorkManager, ...)
   * would never run: create every provider of the manifest now.
   */
  @SuppressWarnings("unchecked")
  public static void startProviders() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    PackageInfo info = context.getPackageManager()
        .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
    if (info.providers == null) return;
    for (ProviderInfo p : info.providers) {
      Class<? extends ContentProvider> cls = (Class<? extends ContentProvider>) Class.forName(p.name);
      Robolectric.setupContentProvider(cls, p.authority);
    }
  }

  /** Resolves the launcher activity from the manifest and takes it to RESUMED. */
  @SuppressWarnings("unchecked")
  public static ActivityController<? extends Activity> launch() throws Exception {
    startProviders();
    com.pelvalix.mirroring.casting.tv.sharing.media.MediaHost.prepare();
    Context context = ApplicationProvider.getApplicationContext();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.getPackageName());
    List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
    if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
    String name = found.get(0).activityInfo.name;
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
    return Robolectric.buildActivity(cls, main.setClassName(context, name)).setup();
  }

  /** One line per visible view that shows text: id, class, text; then those of a showing dialog. */
  public static String dump(Activity activity) {
    StringBuilder out = new StringBuilder();
    View root = activity.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    dump(root, 0, out);
    Dialog dialog = shownDialog(activity);
    if (dialog != null) {  // laid out within the screen too (a list in it gets its rows)
      out.append("--- dialog ").append(dialog.getClass().getSimpleName()).append('\n');
      View decor = dialog.getWindow().getDecorView();
      decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST),
          View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
      decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
      dump(decor, 0, out);
    }
    return out.toString();
  }

  private static void dump(View v, int depth, StringBuilder out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      out.append("  ".repeat(depth)).append('[').append(idName(v)).append("] ")
          .append(v.getClass().getSimpleName()).append(": ")
          .append(((TextView) v).getText())
          .append(v instanceof Checkable && ((Checkable) v).isChecked() ? " (checked)" : "").append('\n');
    } else if (!(v instanceof TextView) && v.isClickable() && v.getId() != View.NO_ID) {
      // Tiles, icons and rows that take a tap: their id is what -Dclick names.
      out.append("  ".repeat(depth)).append('[').append(idName(v)).append("] ")
          .append(v.getClass().getSimpleName())
          .append(v.getContentDescription() == null ? "" : ": " + v.getContentDescription()).append('\n');
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, out);
    }
  }

  static String idName(View v) {
    if (v.getId() == View.NO_ID) return "-";
    // Ids made at run time (View.generateViewId) have no package byte and no resource name.
    if ((v.getId() >>> 24) == 0) return "0x" + Integer.toHexString(v.getId());
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (Resources.NotFoundException e) {
      return "0x" + Integer.toHexString(v.getId());
    }
  }

  /**
   * The dialog showing over [activity] (a dialog fragment's too), the last shown first, or null.
   * Robolectric's ShadowDialog keeps every shown dialog; it belongs to the activity its context wraps
   * and goes with that activity's window when the activity is destroyed (it is never dismissed then).
   */
  public static Dialog shownDialog(Activity activity) {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      Dialog dialog = shown.get(i);
      Context context = dialog.getContext();
      while (!(context instanceof Activity) && context instanceof ContextWrapper) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      if (context == activity && dialog.isShowing() && !activity.isDestroyed()) return dialog;
    }
    return null;
  }

  /**
   * The view a step names, in the showing dialog first, then on the screen: by its id's name in
   * the app or in android (an AlertDialog's button1), or by a run-time id as printed (0x2).
   */
  public static View findView(Activity activity, String name) {
    Resources res = activity.getResources();
    List<Integer> ids = new ArrayList<>();
    if (name.startsWith("0x")) ids.add(Integer.parseUnsignedInt(name.substring(2), 16));
    ids.add(res.getIdentifier(name, "id", activity.getPackageName()));
    ids.add(res.getIdentifier(name, "id", "android"));
    Dialog dialog = shownDialog(activity);
    List<View> roots = new ArrayList<>();
    if (dialog != null) roots.add(dialog.getWindow().getDecorView());
    roots.add(activity.getWindow().getDecorView());
    for (View root : roots) {
      for (int id : ids) {
        View view = id == 0 ? null : root.findViewById(id);
        if (view != null) return view;
      }
    }
    return null;
  }

  private static Application servicesOwner;
  private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

  /**
   * Robolectric records startService() without running the service: create each started service
   * once (per application) and hand it every started intent, as Android would.
   */
  public static void runStartedServices() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    if (servicesOwner != app) {
      services.clear();
      servicesOwner = app;
    }
    Intent intent;
    while ((intent = Shadows.shadowOf(app).getNextStartedService()) != null) {
      Class<? extends Service> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
      ServiceController<? extends Service> controller = services.get(cls);
      if (controller == null) {
        controller = Robolectric.buildService(cls, intent).create();
        services.put(cls, controller);
      }
      controller.withIntent(intent).startCommand(0, 1);
    }
  }

  /**
   * A screen that asked another app for a result (the system's screen-capture consent) gets
   * RESULT_OK, as if the user agreed.
   */
  public static void answerOutsideRequests(Activity activity) {
    ShadowActivity shadow = Shadows.shadowOf(activity);
    ShadowActivity.IntentForResult request = shadow.peekNextStartedActivityForResult();
    if (request == null || request.requestCode < 0 || request.intent.getComponent() == null
        || request.intent.getComponent().getPackageName().equals(activity.getPackageName())) return;
    shadow.getNextStartedActivityForResult();
    shadow.getNextStartedActivity();
    shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent());
  }

  /**
   * Lets the app run (started services, outside requests of [activity], the main looper in step
   * with the clock) until [done] holds or [timeoutMs] pass; returns [done]'s last value.
   */
  public static boolean runUntil(Activity activity, BooleanSupplier done, long timeoutMs) throws Exception {
    long end = System.currentTimeMillis() + timeoutMs;
    while (true) {
      runStartedServices();
      if (activity != null) answerOutsideRequests(activity);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      if (done.getAsBoolean()) return true;
      if (System.currentTimeMillis() > end) return false;
      Thread.sleep(20);
    }
  }

  /** Stores each -Dpref.FILE.KEY=VALUE setting (true/false, a number, or text); the premium flags
   *  are left out: only a purchase (the billing stand-in) sets them. */
  public static void applyPrefs(java.util.Properties properties) {
    Context context = ApplicationProvider.getApplicationContext();
    for (String name : properties.stringPropertyNames()) {
      if (!name.startsWith("pref.") || name.indexOf('.', 5) < 0) continue;
      String file = name.substring(5, name.indexOf('.', 5));
      String key = name.substring(name.indexOf('.', 5) + 1);
      String value = properties.getProperty(name);
      if (key.startsWith("Premium")) continue;
      android.content.SharedPreferences.Editor editor = context.getSharedPreferences(file, 0).edit();
      if (value.equals("true") || value.equals("false")) editor.putBoolean(key, Boolean.parseBoolean(value));
      else if (value.matches("-?\\d{1,9}")) editor.putInt(key, Integer.parseInt(value));
      else editor.putString(key, value);
      editor.commit();
    }
  }

  /** Puts each -Dconfig.KEY=VALUE into the Remote Config stand-in's fetched values, as a console
   *  would publish it: the start's fetch and activate then hand it to the app. */
  public static void applyConfig(java.util.Properties properties) {
    remoteconfig.RemoteConfig rc = ((remoteconfig.RemoteConfigProvider) firebase.AppInstance.getInstance()
        .components.get(remoteconfig.RemoteConfigProvider.class)).get();
    for (String name : properties.stringPropertyNames()) {
      if (name.startsWith("config.")) rc.fetchHandler.f.put(name.substring(7), properties.getProperty(name));
    }
  }

  private static android.app.Notification pushed;

  /**
   * Delivers -Dpush=TITLE|BODY[|key=value...] to the app's messaging service as FCM does (the
   * notification part as gcm.notification.title/body, the rest as data) and prints the
   * notification it posts.
   */
  public static void deliverPush(String push) {
    if (push == null) return;
    String[] parts = push.split("\\|");
    android.os.Bundle bundle = new android.os.Bundle();
    bundle.putString("gcm.notification.title", parts[0]);
    if (parts.length > 1) bundle.putString("gcm.notification.body", parts[1]);
    for (int i = 2; i < parts.length; i++) {
      int eq = parts[i].indexOf('=');
      bundle.putString(parts[i].substring(0, eq), parts[i].substring(eq + 1));
    }
    System.out.println(">> push " + push);
    Robolectric.setupService(com.pelvalix.mirroring.casting.tv.sharing.FCM.FirebaseMessagingService.class)
        .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(bundle));
    android.app.NotificationManager nm = (android.app.NotificationManager) ApplicationProvider
        .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    List<android.app.Notification> all = Shadows.shadowOf(nm).getAllNotifications();
    if (all.isEmpty()) {
      System.out.println(">> no notification posted");
      return;
    }
    pushed = all.get(all.size() - 1);
    Intent opens = Shadows.shadowOf(pushed.contentIntent).getSavedIntent();
    System.out.println(">> notification '" + pushed.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
        + "': " + pushed.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)
        + (pushed.extras.get(android.app.Notification.EXTRA_PICTURE) != null ? " (with picture)" : "")
        + ", opens " + opens.getComponent().getClassName() + (opens.getExtras() == null ? "" : " " + opens.getExtras()));
  }

  /** The user taps the pushed notification: its content intent is sent (the app opens what it names). */
  public static void openNotification() throws Exception {
    if (pushed == null) {
      System.out.println("!! no notification (-Dpush) to open");
      return;
    }
    System.out.println(">> open notification");
    pushed.contentIntent.send();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }
}
