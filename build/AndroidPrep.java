/*
 * Build helper (JDK only), run by exec-maven-plugin in generate-sources; it does what the Android
 * Gradle plugin would: unzips each AAR that Maven resolved (target/aars-main.txt and
 * target/aars-test.txt, written by dependency:build-classpath), puts its classes.jar and libs/*.jar
 * into target/classes (test-scope AARs into target/test-classes), runs Debian's aapt once over the
 * app's and the AARs' resources to make R for the app and each library package plus the resources
 * APK, and writes the test_config.properties that Robolectric reads outside Gradle.
 *
 * Usage: java build/AndroidPrep.java <basedir> <target> <generated-sources dir>
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Turns the AAR lists that Maven resolved into plain class directories, one merged aapt run and a
 * Robolectric config file. Main AARs are unpacked first; their jars go to classes, and their res
 * directories and manifest packages are collected. Test-only AARs are unpacked next and only their
 * jars are copied. A single aapt command is then built from the app's resources plus each
 * collected res directory. The properties file is written only after aapt exits with 0, so a
 * failed run leaves no config pointing at a stale APK.
 */
public class AndroidPrep {

    /**
     * Passed to aapt with -I, so resources can refer to platform resources without packaging them.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        Path gen = Paths.get(args[2]);
        List<String> mainAars = read(target.resolve("aars-main.txt"));
        // Copied into an ArrayList because read may return a fixed-size Arrays.asList view, on
        // which removeAll fails; removing the main entries means an AAR on both lists goes only
        // into classes.
        List<String> testAars = new ArrayList<>(read(target.resolve("aars-test.txt")));
        testAars.removeAll(mainAars);

        Path aarDir = target.resolve("aars");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // The counter runs across both loops, so two AARs with the same file name from different
        // groups unpack to separate directories, such as 0-core.aar and 1-core.aar.
        int n = 0;
        for (String aar : mainAars) {
            Path dir = unpack(aar, aarDir.resolve((n++) + "-" + Paths.get(aar).getFileName()));
            copyClasses(dir, target.resolve("classes"));
            collectRes(dir, resDirs, packages);
        }
        for (String aar : testAars) {
            Path dir = unpack(aar, aarDir.resolve((n++) + "-" + Paths.get(aar).getFileName()));
            copyClasses(dir, target.resolve("test-classes"));
        }

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        String appPackage = manifestPackage(manifest);
        // The app's R is made by -J anyway, so its package must not be listed again among the
        // extra packages.
        packages.remove(appPackage);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // aapt takes the first match from left to right among -S directories, so the app's res
        // wins over any AAR, and earlier AARs win over later ones.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // aapt writes an R class for each listed package, with the same ids as the app's R.
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths keep the values valid whatever the working directory of the test JVM is.
        Files.write(config, Arrays.asList(
                "android_resource_apk=" + apk.toAbsolutePath(),
                "android_merged_manifest=" + manifest.toAbsolutePath(),
                "android_custom_package=" + appPackage));
    }

    /**
     * A missing or blank file yields an empty list; otherwise entries are split on the platform
     * path separator, ':' on Unix.
     */
    static List<String> read(Path file) throws IOException {
        if (!Files.exists(file)) return Collections.emptyList();
        String text = new String(Files.readAllBytes(file), "UTF-8").trim();
        if (text.isEmpty()) return Collections.emptyList();
        return Arrays.asList(text.split(File.pathSeparator));
    }

    static Path unpack(String aar, Path dir) throws IOException {
        Files.createDirectories(dir);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(aar))) {
            extract(in, dir, name -> true);
        }
        return dir;
    }

    interface Filter { boolean accept(String name); }

    static void extract(ZipInputStream in, Path dir, Filter filter) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || !filter.accept(e.getName())) continue;
            Path out = dir.resolve(e.getName()).normalize();
            // An entry whose normalized path leaves dir, such as "../x", is skipped.
            if (!out.startsWith(dir)) continue;
            Files.createDirectories(out.getParent());
            // Files.copy reads only the current entry, and a later entry or jar with the same path
            // overwrites an earlier one.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void copyClasses(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) {
                for (Path jar : s) jars.add(jar);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                // META-INF entries of every jar are left out, so manifests and signature files of
                // different jars don't pile up in the class directory.
                extract(in, classes, name -> !name.startsWith("META-INF/"));
            }
        }
    }

    static void collectRes(Path aarDir, List<Path> resDirs, Set<String> packages) throws IOException {
        Path res = aarDir.resolve("res");
        Path manifest = aarDir.resolve("AndroidManifest.xml");
        if (Files.isDirectory(res)) resDirs.add(res);
        if (Files.exists(manifest)) packages.add(manifestPackage(manifest));
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." found anywhere in the text, and fails when there is none.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }
}
