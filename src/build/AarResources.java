// Build helper, run by exec-maven-plugin in the generate-sources phase as a
// single-file Java program: java src/build/AarResources.java key=value ...
//
// It does for AAR dependencies what the Android Gradle Plugin would do:
//  1. unzips every AAR that Maven resolved (Maven puts no AAR on a class path, and
//     maven-dependency-plugin has no unarchiver for the "aar" type) into target/aars/NAME,
//     rewriting three aapt2-only notations of their values XML for aapt 1;
//  2. extracts each AAR's classes.jar and libs/*.jar into target/classes (compile/runtime
//     AARs) or target/test-classes (test-only AARs), so kotlinc, javac and surefire see them
//     without system-scope dependencies (which Maven resolves before any plugin could
//     create their files);
//  3. runs aapt 1 once: -S app res first (it wins), then every AAR's res as an overlay,
//     -A app and AAR assets, -I framework-res.apk (API 29); it writes the resources apk that
//     Robolectric loads and R.txt, from which it writes R.java for the app package (final
//     ids: usable in switch/case) and one R.java per AAR package holding that AAR's symbols
//     with the same ids; aapt is skipped when none of its inputs changed;
//  0. stages the source roots minus the build's exclusion list (see stageSources);
//  4. writes com/android/tools/test_config.properties (read by Robolectric 4.18.1:
//     android_merged_manifest, android_resource_apk, android_custom_package).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarResources {
  static Map<String, String> opt = new HashMap<>();

  static String opt(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing option " + k + "=...");
    return v;
  }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path work = Paths.get(opt("work"));
    Path classes = Paths.get(opt("classes"));
    Path testClasses = Paths.get(opt("testClasses"));
    Path gen = Paths.get(opt("gen"));
    Path apk = Paths.get(opt("apk"));
    Path manifest = Paths.get(opt("manifest"));
    Path res = Paths.get(opt("res"));
    Path assets = Paths.get(opt("assets"));
    Path testConfig = Paths.get(opt("testConfig"));
    Files.createDirectories(work);
    if (opt.containsKey("staged")) stageSources();

    List<Path> libDirs = new ArrayList<>();  // in Maven resolution order
    Set<String> seen = new HashSet<>();  // the test list repeats the main AARs
    for (String scope : new String[] {"main", "test"}) {
      Path list = Paths.get(opt(scope + "Aars"));
      String text = Files.exists(list) ? Files.readString(list).trim() : "";
      if (text.isEmpty()) continue;
      for (String aar : text.split(Pattern.quote(File.pathSeparator))) {
        if (!seen.add(aar)) continue;
        Path aarFile = Paths.get(aar);
        Path dir = work.resolve(dirName(aarFile));
        Path marker = dir.resolve(".unpacked");
        if (!Files.exists(marker)
            || Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aarFile)) < 0) {
          deleteTree(dir);
          unzip(aarFile, dir, null);
          makeAapt1Compatible(dir);
          Files.writeString(marker, aar);
        }
        Path dest = scope.equals("main") ? classes : testClasses;
        Path destMarker = dest.resolve("META-INF/aar/" + dir.getFileName());
        if (!Files.exists(destMarker)
            || Files.getLastModifiedTime(destMarker).compareTo(Files.getLastModifiedTime(marker)) < 0) {
          List<Path> jars = new ArrayList<>();
          if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
          Path libs = dir.resolve("libs");
          if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
              ds.forEach(jars::add);
            }
          }
          for (Path jar : jars) unzip(jar, dest, "META-INF/MANIFEST.MF");
          Files.createDirectories(destMarker.getParent());
          Files.writeString(destMarker, aar);
        }
        libDirs.add(dir);
      }
    }

    // aapt: -S app/res first (highest priority), then the libraries as overlays.
    List<String> cmd = new ArrayList<>(List.of(
        opt("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(),
        "-I", opt("frameworkRes"),
        "-J", work.resolve("aapt-r").toString(),  // needed for --output-text-symbols
        "--output-text-symbols", work.toString(),
        "-F", apk.toString()));
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    String appPackage = packageOf(manifest);
    Map<String, List<Path>> libSymbols = new LinkedHashMap<>();  // package -> R.txt files
    for (Path dir : libDirs) {
      Path libRes = dir.resolve("res");
      if (Files.isDirectory(libRes) && !isEmptyDir(libRes)) { cmd.add("-S"); cmd.add(libRes.toString()); }
      Path libAssets = dir.resolve("assets");
      if (Files.isDirectory(libAssets) && !isEmptyDir(libAssets)) { cmd.add("-A"); cmd.add(libAssets.toString()); }
      Path rtxt = dir.resolve("R.txt");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        String p = packageOf(dir.resolve("AndroidManifest.xml"));
        if (!p.equals(appPackage)) libSymbols.computeIfAbsent(p, k -> new ArrayList<>()).add(rtxt);
      }
    }

    // rClasses=extra-packages: let aapt write every R itself (each library package gets a full
    // copy of the app's R: ~40x more R source, about 10 s more per build here).
    boolean extraPackages = "extra-packages".equals(opt.get("rClasses"));
    if (extraPackages) {
      int j = cmd.indexOf("-J");
      cmd.set(j + 1, gen.toString());
      if (!libSymbols.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libSymbols.keySet())); }
    }

    // Skip aapt when nothing it reads has changed (keeps R.java, so javac can skip too).
    List<Path> trees = new ArrayList<>(List.of(manifest, res, assets));
    for (Path dir : libDirs) { trees.add(dir.resolve("res")); trees.add(dir.resolve("assets")); }
    String stamp = signature(cmd, trees.toArray(new Path[0]));
    Path stampFile = work.resolve("aapt.stamp");
    boolean upToDate = Files.exists(apk) && Files.isDirectory(gen) && Files.exists(stampFile)
        && Files.readString(stampFile).equals(stamp);
    if (!upToDate) {
      deleteTree(gen);
      Files.createDirectories(gen);
      deleteTree(work.resolve("aapt-r"));
      Files.createDirectories(work.resolve("aapt-r"));
      Files.createDirectories(apk.getParent());
      if ("true".equals(opt.get("verbose"))) System.out.println("[aar-resources] " + String.join(" ", cmd));
      long t0 = System.nanoTime();
      Process p = new ProcessBuilder(cmd).inheritIO().start();
      int rc = p.waitFor();
      if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);

      // R.java is written from aapt's R.txt (aapt's own R.java carries ~8x as many lines of
      // javadoc): the app's R with every symbol, and one R per library package holding that
      // library's symbols (its R.txt) with the app's final ids, as the Android Gradle Plugin
      // does; aapt's --extra-packages would copy the whole app R into every package.
      Map<String, String> appSymbols = new HashMap<>();
      for (String line : Files.readAllLines(work.resolve("R.txt"))) {
        String[] f = line.split(" ", 4);
        appSymbols.put(f[1] + " " + f[2], line);
      }
      if (!extraPackages) {
        writeR(appPackage, List.of(work.resolve("R.txt")), appSymbols, gen);  // all symbols
        for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
          writeR(e.getKey(), e.getValue(), appSymbols, gen);
        }
      }
      Files.writeString(stampFile, stamp);
      if (missing > 0) System.out.println("[aar-resources] " + missing + " library R.txt symbols not in the final resource table were left out");
      System.out.printf("[aar-resources] %d AARs; aapt: %d res dirs -> %s; R for %s + %d library packages (%d ms)%n",
          libDirs.size(), cmd.stream().filter("-S"::equals).count(), apk.getFileName(), appPackage,
          libSymbols.size(), (System.nanoTime() - t0) / 1_000_000);
    }

    // Robolectric reads /com/android/tools/test_config.properties from the test class path.
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    Files.createDirectories(testConfig.getParent());
    try (Writer w = Files.newBufferedWriter(testConfig)) {
      props.store(w, "written by src/build/AarResources.java");
    }
  }

  // AARs are built for aapt2. Four of its habits break aapt 1; the rewrites keep the meaning:
  //  <id name="x"/>                        -> <item type="id" name="x"/>
  //  <attr format="..." name="android:x"/>  -> <attr name="android:x"/>  (a framework attribute
  //     cannot be redefined; aapt2 ignores the format there, aapt 1 calls it a redefinition)
  //  <dimen name="x">30%</dimen>           -> <item name="x" type="dimen" format="fraction">30%</item>
  //  layouts that use @id/x before (or without) an @+id/x: every id listed in the AAR's
  //     R.txt is declared up front in res/values/aapt1-ids.xml.
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ANDROID_ATTR_FORMAT =
      Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
  static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");

  static void makeAapt1Compatible(Path aarDir) throws IOException {
    Path res = aarDir.resolve("res");
    if (!Files.isDirectory(res)) return;
    Path rtxt = aarDir.resolve("R.txt");
    if (Files.exists(rtxt)) {
      StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      int n = 0;
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ");
        if (f.length >= 3 && f[0].equals("int") && f[1].equals("id")) {
          ids.append("  <item type=\"id\" name=\"").append(f[2]).append("\"/>\n");
          n++;
        }
      }
      if (n > 0) {
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/aapt1-ids.xml"), ids.append("</resources>\n"));
      }
    }
    try (var s = Files.walk(res)) {
      for (Path f : (Iterable<Path>) s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
          && x.toString().endsWith(".xml"))::iterator) {
        String in = Files.readString(f);
        String out = ID_TAG.matcher(in).replaceAll("<item type=\"id\" name=\"$1\"/>");
        out = ANDROID_ATTR_FORMAT.matcher(out).replaceAll("<attr name=\"$1\"");
        out = FRACTION_DIMEN.matcher(out).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        if (!out.equals(in)) Files.writeString(f, out);
      }
    }
  }

  static int missing;

  static void writeR(String pkg, List<Path> rtxts, Map<String, String> appSymbols, Path gen)
      throws IOException {
    // R.txt lines: "int <type> <name> <value>" or "int[] styleable <name> { a, b }"
    Map<String, StringBuilder> types = new TreeMap<>();
    Set<String> done = new HashSet<>();
    for (Path rtxt : rtxts) {
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4 || !done.add(f[1] + " " + f[2])) continue;
        String app = appSymbols.get(f[1] + " " + f[2]);
        // A library's R.txt also lists what its own dependencies had when it was built; a
        // symbol that the versions used here no longer have is left out (as with
        // --extra-packages, code that still used it would fail with NoSuchFieldError).
        if (app == null) { missing++; continue; }
        String[] a = app.split(" ", 4);
        types.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static final ").append(a[0]).append(' ').append(a[2]).append(" = ")
            .append(a[3]).append(";\n");
      }
    }
    StringBuilder java = new StringBuilder("/* Generated by src/build/AarResources.java from R.txt. */\n")
        .append("package ").append(pkg).append(";\n\npublic final class R {\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
      java.append("  public static final class ").append(t.getKey()).append(" {\n")
          .append(t.getValue()).append("  }\n");
    }
    java.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, java);
  }

  static String signature(List<String> cmd, Path... trees) throws IOException {
    StringBuilder s = new StringBuilder(String.join(" ", cmd)).append('\n');
    for (Path t : trees) {
      if (!Files.exists(t)) continue;
      try (var w = Files.walk(t)) {
        for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile).sorted()::iterator) {
          s.append(f).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append(' ')
              .append(Files.size(f)).append('\n');
        }
      }
    }
    return s.toString();
  }

  /** groupId_artifactId-version, from the local repository layout (artifactIds repeat:
   *  androidx.core:core and androidx.test:core). */
  static String dirName(Path aar) {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    String repo = opt.get("localRepo");
    if (repo != null && aar.startsWith(Paths.get(repo)) && aar.getNameCount() > Paths.get(repo).getNameCount() + 3) {
      Path rel = Paths.get(repo).relativize(aar);
      Path group = rel.getParent().getParent().getParent();  // strip artifactId/version/file
      return group.toString().replace(File.separatorChar, '.') + "_" + name;
    }
    return name;
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package attribute in " + manifest);
    return m.group(1);
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(d)) {
      return !ds.iterator().hasNext();
    }
  }

  static void unzip(Path zip, Path dest, String skip) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.getName().equals(skip)) continue;
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(out);
        } else {
          Files.createDirectories(out.getParent());
          Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (var s = Files.walk(d)) {
      s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
    }
  }

  // Copies the source roots (sources=a,b) into one folder (staged=...) that kotlinc and javac
  // compile, leaving out every file or folder named in the exclusion list (excluded=...): one
  // path a line relative to the project, a trailing / for a whole folder, # for comments.
  static void stageSources() throws IOException {
    Path base = Paths.get(opt("basedir"));
    Path staged = Paths.get(opt("staged"));
    List<String> out = new ArrayList<>();
    Path list = Paths.get(opt("excluded"));
    if (Files.exists(list)) {
      for (String line : Files.readAllLines(list)) {
        line = line.replaceFirst("#.*", "").trim();
        if (!line.isEmpty()) out.add(line);
      }
    }
    Set<Path> kept = new HashSet<>();
    for (String root : opt("sources").split(",")) {
      Path dir = base.resolve(root);
      if (!Files.isDirectory(dir)) continue;
      try (var s = Files.walk(dir)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
          String rel = base.relativize(f).toString().replace(File.separatorChar, '/');
          if (out.stream().anyMatch(x -> x.endsWith("/") ? rel.startsWith(x) : rel.equals(x))) continue;
          Path dest = staged.resolve(dir.relativize(f));
          kept.add(dest);
          if (Files.exists(dest) && Files.size(dest) == Files.size(f)
              && Files.getLastModifiedTime(dest).equals(Files.getLastModifiedTime(f))) continue;
          Files.createDirectories(dest.getParent());
          Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
      }
    }
    if (Files.isDirectory(staged)) {
      try (var s = Files.walk(staged)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
          if (!kept.contains(f)) Files.delete(f);
        }
      }
    }
  }
}
