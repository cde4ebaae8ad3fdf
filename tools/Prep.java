import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (java Prep.java key=value ...): unpacks every AAR
 * that Maven resolved, puts its classes into the main or the test class folder, and has aapt link
 * the app's resources with the libraries' into R sources and a resource package for Robolectric.
 * Keys: main, all (files listing the AARs of runtime and of test scope), work, classes,
 * testClasses, gen, apk, manifest, res, framework.
 */
public class Prep {
    private static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr format=\"[^\"]*\" (name=\"android:)");
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            // Only the first '=' splits, so "work=a=b" gives key "work" with value "a=b". An
            // argument with no '=' gives eq = -1, and substring(0, -1) throws.
            opt.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        Set<String> main = readList(opt.get("main"));
        Set<String> all = readList(opt.get("all"));
        Path work = Path.of(opt.get("work"));
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : all) {
            boolean isMain = main.contains(aar);
            // The folder is named after the file name without ".aar", so "/repo/foo-1.0.aar"
            // becomes work/foo-1.0. Two AARs with the same file name in different folders share
            // that folder, and the second one is not unpacked.
            Path dir = work.resolve(new File(aar).getName().replaceAll("\\.aar$", ""));
            if (!Files.isDirectory(dir)) {
                // Jetify and unpack run only when the folder is missing, so an existing folder is
                // used exactly as it stands.
                unpack(jetifyIfNeeded(Path.of(aar), work), dir);
            }
            // AARs listed in "all" but not in "main" are treated as test scope. Because copies
            // replace existing files, a class found in several jars ends up as the copy from the
            // last jar processed.
            Path out = Path.of(opt.get(isMain ? "classes" : "testClasses"));
            copyClasses(dir.resolve("classes.jar"), out);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> jars = Files.list(libs)) {
                    for (Path jar : (Iterable<Path>) jars::iterator) {
                        copyClasses(jar, out);
                    }
                }
            }
            // Test-scope AARs add no resources and no R packages.
            if (!isMain) {
                continue;
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                resDirs.add(dir.resolve("res").toString());
            }
            Path rTxt = dir.resolve("R.txt");
            // A package is added only for a library with a non-empty R.txt, using the first
            // package= match in its manifest. The LinkedHashSet drops duplicate packages and keeps
            // them in the order of "all".
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        Files.createDirectories(Path.of(opt.get("gen")));
        // Only the parent folder of the apk path is created here; aapt writes the apk itself
        // through -F.
        Files.createDirectories(Path.of(opt.get("apk")).getParent());
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", opt.get("manifest"), "-I", opt.get("framework"), "-S", opt.get("res")));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // Packages are joined with ':', so two packages give "a.b:c.d". aapt then also writes
            // R sources under each of these packages.
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(List.of("-J", opt.get("gen"), "-F", opt.get("apk")));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to this process's own streams. A non-zero exit throws, and
        // the message carries the full command.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
    }

    private static Set<String> readList(String file) throws IOException {
        Set<String> set = new LinkedHashSet<>();
        // Entries are split on File.pathSeparator, which is ':' on Unix and ';' on Windows. Each
        // entry is trimmed, and blank entries are skipped.
        for (String entry : Files.readString(Path.of(file)).trim().split(File.pathSeparator)) {
            if (!entry.isBlank()) {
                set.add(entry.trim());
            }
        }
        return set;
    }

    /** SmartRefreshLayout 2 is built against the old support library: Jetifier maps it to androidx. */
    private static Path jetifyIfNeeded(Path aar, Path work) {
        // The choice rests on a substring of the path: every AAR whose path contains "scwang90" is
        // jetified.
        if (!aar.toString().contains("scwang90")) {
            return aar;
        }
        // The output goes under work as "jetified-<name>". The unpack folder is still named after
        // the original AAR in main.
        File out = work.resolve("jetified-" + aar.getFileName()).toFile();
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(Set.of(new FileMapping(aar.toFile(), out)), true, false);
        return out.toPath();
    }

    private static void unpack(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path would land outside dir, for example through "..",
                // are skipped together with directory entries. Parent folders are created for each
                // file as it is written.
                Path target = dir.resolve(e.getName()).normalize();
                if (e.isDirectory() || !target.startsWith(dir)) {
                    continue;
                }
                Files.createDirectories(target.getParent());
                if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                    // aapt v1 refuses a format on android: attributes inside declare-styleable.
                    String xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    // Example: '<attr format="color" name="android:textColor"' becomes '<attr
                    // name="android:textColor"'. The pattern matches only when format comes right
                    // before name with a single space between them.
                    Files.writeString(target, ANDROID_ATTR_FORMAT.matcher(xml).replaceAll("<attr $1"));
                } else {
                    // Files.copy reads the ZipInputStream only up to the end of the current entry.
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void copyClasses(Path jar, Path out) throws IOException {
        // An AAR with no classes.jar, or a missing jar, is skipped without any error.
        if (!Files.exists(jar)) {
            return;
        }
        try (InputStream raw = Files.newInputStream(jar); ZipInputStream in = new ZipInputStream(raw)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path target = out.resolve(e.getName()).normalize();
                // MANIFEST.MF is skipped, so one jar does not overwrite another jar's manifest in
                // the shared output folder. Entries that resolve outside out are skipped as well.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF") || !target.startsWith(out)) {
                    continue;
                }
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
