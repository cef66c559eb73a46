package com.pelvalix.mirroring.casting.tv.sharing.media;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;
import mediastore.MediaStoreProvider;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * What the start command gives the media screens, from system properties:
 * -Dmedia=DIR serves the image, video and audio files under DIR through the MediaStore
 * stand-in (storage mounted, read permissions granted, files playable with their lengths);
 * -Dgames=pkg:Label,... installs those packages as games with a launcher activity.
 * Either turns Wi-Fi on (as does -Dwifi=on), so the mirroring buttons reach the settings;
 * -Dcast=on attaches a second display, as while the phone mirrors to a TV (the Stop screen).
 */
public final class MediaHost {
  private MediaHost() {}

  public static void prepare() throws IOException {
    String media = System.getProperty("media", "");
    String games = System.getProperty("games", "");
    if (!media.isEmpty() || !games.isEmpty() || "on".equals(System.getProperty("wifi"))
        || "on".equals(System.getProperty("cast"))) {
      MediaTestSupport.wifiOn();
    }
    if ("on".equals(System.getProperty("cast"))) {
      ShadowDisplayManager.addDisplay("w960dp-h540dp");  // a TV attached by the phone's screen cast
    }
    if (!media.isEmpty()) serveMedia(new File(media));
    for (String game : games.split(",")) {
      if (game.isBlank()) continue;
      String[] parts = game.trim().split(":", 2);
      installGame(parts[0], parts.length > 1 ? parts[1] : parts[0]);
    }
  }

  static void serveMedia(File root) throws IOException {
    Application app = ApplicationProvider.getApplicationContext();
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    int rows = MediaStoreProvider.scan(app.getContentResolver(), root);
    System.out.println(">> media: " + rows + " files under " + root.getAbsolutePath());
    // The players get each file's length (the app plays files by their path); the viewer reads
    // images by their path.
    Map<DataSource, File> sources = new HashMap<>();
    ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(length(sources.get(source)), 0));
    try (Stream<Path> files = Files.walk(root.toPath())) {
      files.filter(Files::isRegularFile).forEach(path -> {
        sources.put(DataSource.toDataSource(path.toFile().getAbsolutePath()), path.toFile());
        shadowOf(app.getContentResolver())
            .registerInputStreamSupplier(Uri.fromFile(path.toFile()), () -> {
              try {
                return new FileInputStream(path.toFile());
              } catch (IOException e) {
                throw new UncheckedIOException(e);
              }
            });
      });
    }
  }

  /** A file's length in ms as Java's sound API reads it (WAV, AIFF, AU), else 30 s. */
  static int length(File file) {
    if (file != null) {
      try (AudioInputStream in = AudioSystem.getAudioInputStream(file)) {
        float rate = in.getFormat().getFrameRate();
        if (in.getFrameLength() > 0 && rate > 0) return (int) (in.getFrameLength() * 1000 / rate);
      } catch (IOException | UnsupportedAudioFileException e) {
        // not a sound file Java reads (MP3, video, ...)
      }
    }
    return 30_000;
  }

  static void installGame(String packageName, String label) throws IOException {
    PackageManager pm = ApplicationProvider.getApplicationContext().getPackageManager();
    ApplicationInfo app = new ApplicationInfo();
    app.packageName = packageName;
    app.nonLocalizedLabel = label;
    app.category = ApplicationInfo.CATEGORY_GAME;
    // Its APK: a 24 MB file (sparse), so the list shows a size.
    File apk = File.createTempFile(packageName, ".apk");
    apk.deleteOnExit();
    try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
      file.setLength(24L << 20);
    }
    app.sourceDir = app.publicSourceDir = apk.getPath();
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.applicationInfo = app;
    shadowOf(pm).installPackage(info);
    ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
    shadowOf(pm).addActivityIfNotPresent(main);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(pm).addIntentFilterForActivity(main, launcher);
  }
}
