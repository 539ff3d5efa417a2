/*
 * Reads two path-separated AAR lists and unpacks each AAR once into out/exploded, where a .done
 * stamp marks a finished unpack. It copies the entries of every jar in an AAR into the main or
 * test class output. While copying main classes it scans their bytes for R$ references. Those
 * packages that a main AAR's manifest declares, plus extraPackages and minus appPackage, become
 * aapt's --extra-packages. The non-empty res folders of main AARs, normalized unless
 * normalizeRes=false, are added as -S inputs after the app's res, and a non-zero aapt exit code
 * ends the process with that code.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin, single-file launch) before compiling.
 * Unpacks the AARs that dependency:build-classpath listed, puts their classes on the build's
 * class path (target/classes, or target/test-classes for test-only AARs), rewrites three
 * aapt2-era spellings in their res/ that Debian's aapt1 cannot read, and runs aapt once to
 * write R.java for the app's and the libraries' packages and the resource table (.ap_).
 *
 * Arguments are key=value: mainList testList out classes testClasses appPackage manifest res
 * assets frameworkRes aapt gen normalizeRes apk extraPackages (colon separated own R packages).
 */
public class AarPrep {
    /**
     * Filled once by main and read by aapt; a key given twice keeps its last value.
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Splits at the first '=', so values may contain '='; an argument without '=' gives -1
            // and substring throws.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        List<Path> main = list(arg.get("mainList"));
        List<Path> test = new ArrayList<>(list(arg.get("testList")));
        // An AAR in both lists is handled only as a main AAR, so its classes go only to the main
        // class output.
        test.removeAll(main);
        Path out = Paths.get(arg.get("out"));
        Path exploded = out.resolve("exploded");
        Set<String> referenced = new TreeSet<>();
        // Maps a manifest package to its exploded folder name; only the keys are read, to test
        // whether a referenced R package belongs to a main AAR.
        Map<String, String> aarPackage = new LinkedHashMap<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : main) {
            Path dir = explode(aar, exploded);
            aarPackage.put(manifestPackage(dir), dir.getFileName().toString());
            copyClasses(dir, Paths.get(arg.get("classes")), referenced);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                if (Boolean.parseBoolean(arg.getOrDefault("normalizeRes", "true"))) normalize(res);
                resDirs.add(res);
            }
        }
        for (Path aar : test) {
            Path dir = explode(aar, exploded);
            // The R references of test AARs go into a throwaway set, so they add no extra
            // packages, and their res is never given to aapt.
            copyClasses(dir, Paths.get(arg.get("testClasses")), new HashSet<>());
        }
        Set<String> extra = new TreeSet<>();
        // A package counts only when a main class file names its R$ class and a main AAR declares
        // it. For example, bytes containing "androidx/core/R$id" give androidx.core, kept only if
        // some main manifest has package="androidx.core".
        for (String p : referenced) if (aarPackage.containsKey(p)) extra.add(p);
        String own = arg.getOrDefault("extraPackages", "");
        // Entries are colon separated; blank ones, such as the empty default or the gap in "a::b",
        // are skipped.
        for (String p : own.split(":")) if (!p.isBlank()) extra.add(p.trim());
        // The app's own R comes from the -M manifest, so its package is not listed again.
        extra.remove(arg.get("appPackage"));
        int rc = aapt(resDirs, extra);
        System.out.println("[AarPrep] " + main.size() + " AARs (" + resDirs.size() + " with res), R.java for app + "
                + extra.size() + " packages; aapt rc=" + rc + " in " + (System.currentTimeMillis() - t0) + " ms");
        if (rc != 0) System.exit(rc);
    }

    static List<Path> list(String file) throws IOException {
        // A missing key or file is read as an empty list, the same as no AARs.
        if (file == null || !Files.exists(Paths.get(file))) return List.of();
        String text = Files.readString(Paths.get(file)).trim();
        if (text.isEmpty()) return List.of();
        // File.pathSeparator is ':' on Unix and ';' on Windows.
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Only regular files count, so a res tree holding just empty folders is left out.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static Path explode(Path aar, Path exploded) throws IOException {
        // The folder is named after the file name without .aar, so two AARs with the same file
        // name in different directories share one folder.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = exploded.resolve(name);
        Path stamp = dir.resolve(".done");
        // The stamp is written only after a full unpack, so an interrupted unpack has none and is
        // redone into a freshly deleted folder.
        if (Files.exists(stamp)) return dir;
        deleteTree(dir);
        unzip(aar, dir, n -> true);
        Files.writeString(stamp, "");
        return dir;
    }

    static void unzip(Path zip, Path dir, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path target = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir, such as "../x", are skipped.
                if (!target.startsWith(dir)) continue;
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyClasses(Path dir, Path classes, Set<String> referenced) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
        }
        // Matches internal class names such as "com/foo/R$string" in class bytes; group 1 is the
        // package path, and only lowercase inner names match.
        Pattern r = Pattern.compile("([a-zA-Z0-9_/]+)/R\\$[a-z]+");
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    // META-INF entries are skipped, so jar manifests and signature files never
                    // reach the class output.
                    if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                    byte[] data = in.readAllBytes();
                    Path target = classes.resolve(e.getName());
                    Files.createDirectories(target.getParent());
                    Files.write(target, data);
                    if (e.getName().endsWith(".class")) {
                        // ISO_8859_1 maps each byte to one char, so the ASCII names in the
                        // constant pool reach the regex unchanged and no byte fails to decode.
                        Matcher m = r.matcher(new String(data, StandardCharsets.ISO_8859_1));
                        while (m.find()) referenced.add(m.group(1).replace('/', '.'));
                    }
                }
            }
        }
    }

    static String manifestPackage(Path dir) throws IOException {
        Path m = dir.resolve("AndroidManifest.xml");
        if (!Files.exists(m)) return "";
        // Takes the first package="..." attribute; a missing manifest or attribute gives "".
        Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
        return x.find() ? x.group(1) : "";
    }

    /** The three aapt2-era spellings that aapt1 cannot read, rewritten with the same meaning. */
    static void normalize(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String fixed = text;
            // values* folders hold resource definitions, while other XML such as layouts holds
            // references.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // <id name="x"/> becomes <item type="id" name="x"/>.
                fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                Matcher m = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL).matcher(fixed);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    // Drops format only from attrs named android:..., whichever order the two
                    // attributes come in, and only inside declare-styleable blocks. For example,
                    // <attr name="android:text" format="string"/> becomes <attr
                    // name="android:text"/>.
                    String block = m.group().replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                    // quoteReplacement keeps any $ or \ in the block literal instead of reading
                    // them as group references.
                    m.appendReplacement(sb, Matcher.quoteReplacement(block));
                }
                m.appendTail(sb);
                fixed = sb.toString();
            } else {
                // "@id/ becomes "@+id/, so a reference also declares the id if no file defines it.
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            // Only changed files are rewritten; because exploded folders are reused, later runs on
            // already normalized res write nothing.
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
    }

    static int aapt(List<Path> resDirs, Set<String> extra) throws Exception {
        Path gen = Paths.get(arg.get("gen"));
        // gen is wiped first, so R.java files for packages no longer listed do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -f overwrites, -m creates package folders under -J, and --auto-add-overlay lets later -S
        // folders add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "-M", arg.get("manifest")));
        if (Files.isDirectory(Paths.get(arg.get("res")))) cmd.addAll(List.of("-S", arg.get("res")));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        String assets = arg.get("assets");
        if (assets != null && Files.isDirectory(Paths.get(assets))) cmd.addAll(List.of("-A", assets));
        cmd.addAll(List.of("-I", arg.get("frameworkRes"), "-J", gen.toString()));
        if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
        // -F writes the packaged resource table to the apk path, whose parent folder is created
        // next.
        cmd.addAll(List.of("-F", arg.get("apk")));
        Files.createDirectories(Paths.get(arg.get("apk")).getParent());
        // The command is saved to out/aapt-command.txt joined by spaces, without quoting.
        Files.writeString(Paths.get(arg.get("out"), "aapt-command.txt"), String.join(" ", cmd) + "\n");
        // inheritIO sends aapt's output to the build console, and waitFor returns its exit code.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        return p.waitFor();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts deeper paths before their parents, so each folder is empty when
            // it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
