// Build helper run by exec-maven-plugin (JDK only): `java tools/Build.java prepare|rclasses <basedir> <builddir>`.
// prepare: installs Debian's aapt when missing, makes the Kotlin parcelize plugin usable by the plain compiler, unpacks the
//          AARs' classes onto the class paths, links the resources with aapt (R.java, resources.ap_, merged manifest) and
//          writes Robolectric's test_config.properties.
// rclasses: copies the app's compiled R classes into each library package.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Build {
    /**
     * Used as the package aapt writes R.java for, the value put in for ${applicationId},
     * Robolectric's custom package and the package rclasses copies R from.
     */
    static final String APP_PACKAGE = "com.ixvofen.pelbeza";
    /**
     * Passed to aapt with -I so that android: attributes and framework resources resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // Any first argument other than prepare runs rclasses; with fewer than three arguments the
        // array access throws before anything is touched.
        base = Paths.get(args[1]).toAbsolutePath();
        target = Paths.get(args[2]).toAbsolutePath();
        if (args[0].equals("prepare")) prepare();
        else rclasses();
    }

    static void prepare() throws Exception {
        // Either missing file triggers both installs, and run throws on a non-zero exit, so a
        // failed apt-get stops the build here.
        if (!Files.exists(Paths.get("/usr/bin/aapt")) || !Files.exists(Paths.get(FRAMEWORK))) {
            run(null, "apt-get", "update", "-q");
            run(null, "apt-get", "install", "-y", "-q", "aapt", "android-framework-res");
        }
        parcelize();
        List<Path> aars = paths(target.resolve("aars.txt"));
        List<Path> testAars = paths(target.resolve("test-aars.txt"));
        // An AAR named in both lists is handled only once, as a main one, whose resources and
        // manifest are merged too.
        testAars.removeAll(aars);
        List<Path> resDirs = new ArrayList<>();
        StringBuilder components = new StringBuilder();
        Set<String> permissions = new TreeSet<>();
        for (Path aar : aars) {
            Path dir = unpack(aar, target.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(fixRes(res, dir.resolve("res-fixed")));
            mergeManifest(dir.resolve("AndroidManifest.xml"), components, permissions);
        }
        for (Path aar : testAars) unpack(aar, target.resolve("test-classes"));
        Path appRes = base.resolve("src/main/res");
        // aapt takes the first match from left to right among the -S folders, so the app's own
        // resources, put first, win over a library's of the same name.
        if (Files.isDirectory(appRes)) resDirs.add(0, appRes);
        // Built from the folders gathered so far, then placed last, so it only adds id
        // declarations.
        resDirs.add(ids(resDirs));

        Path manifest = target.resolve("AndroidManifest.xml");
        String own = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        // A library permission is added only when the app manifest holds no equal quoted name, so
        // one the app already asks for isn't declared twice.
        String perms = permissions.stream().filter(p -> !own.contains("\"" + p + "\""))
                .map(p -> "    <uses-permission android:name=\"" + p + "\"/>\n").collect(Collectors.joining());
        // A self-closing application element gets a closing tag, so the next step always has a
        // place for the components.
        String app = own.replaceFirst("(<application[^>]*?)/>", "$1></application>");
        // quoteReplacement keeps $ and backslash literal; a class name such as a.B$C would
        // otherwise be read as a group reference.
        app = app.replaceFirst("</application>", Matcher.quoteReplacement(components + "    </application>"));
        // $1 carries the whitespace that stood before the application element, so the element
        // keeps its indentation after the new permission lines.
        app = app.replaceFirst("(\\s*)<application", Matcher.quoteReplacement("\n" + perms) + "$1<application");
        Files.writeString(manifest, dropTools(app).replace("${applicationId}", APP_PACKAGE));

        Path gen = target.resolve("generated-sources/r");
        Path rJava = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        // Read before aapt overwrites it, so the comparison below can tell a changed R from an
        // unchanged one; a first run compares against an empty string.
        String oldR = Files.exists(rJava) ? Files.readString(rJava) : "";
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        run(null, cmd.toArray(new String[0]));
        // Java inlines R's final int constants into the classes that read them, so a changed R
        // drops the compiler plugin's record of earlier builds.
        if (!oldR.equals(Files.readString(rJava))) deleteTree(target.resolve("maven-status/maven-compiler-plugin"));

        // Robolectric reads com/android/tools/test_config.properties from the test class path to
        // find the manifest, the linked resources and the R package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    /** The library packages, read from the unpacked AARs' manifests. */
    static void rclasses() throws Exception {
        // aapt wrote R only for the app package, while library code refers to R in its own
        // package, so each library package gets a copy of the app's R classes holding the merged
        // ids.
        Path appR = target.resolve("classes/" + APP_PACKAGE.replace('.', '/'));
        // rewrite replaces every occurrence, so for a library package com.x.y,
        // com/ixvofen/pelbeza/R$id turns into com/x/y/R$id as well.
        String from = APP_PACKAGE.replace('.', '/') + "/R";
        Set<String> packages = new TreeSet<>();
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            for (Path dir : s.collect(Collectors.toList())) {
                Path m = dir.resolve("AndroidManifest.xml");
                if (!Files.exists(m) || !Files.isDirectory(dir.resolve("res"))) continue;
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
                if (pm.find()) packages.add(pm.group(1));
            }
        }
        try (Stream<Path> s = Files.list(appR)) {
            List<Path> rFiles = s.filter(p -> p.getFileName().toString().matches("R(\\$.*)?\\.class")).collect(Collectors.toList());
            for (String pkg : packages) {
                if (pkg.equals(APP_PACKAGE)) continue;
                String to = pkg.replace('.', '/') + "/R";
                Path out = target.resolve("classes/" + pkg.replace('.', '/'));
                Files.createDirectories(out);
                for (Path f : rFiles) Files.write(out.resolve(f.getFileName()), rewrite(Files.readAllBytes(f), from, to));
            }
        }
    }

    /** The parcelize compiler plugin is built for the embeddable compiler: point its IntelliJ classes back to their own names. */
    static void parcelize() throws IOException {
        Path in = target.resolve("plugins/parcelize-embeddable.jar"), out = target.resolve("plugins/parcelize.jar");
        // Skips the work only when parcelize.jar is strictly newer than its source; an equal time
        // stamp redoes it.
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(in)) > 0) return;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Slashes occur in internal names and descriptors, dots in string constants;
                    // Lorg/jetbrains/kotlin/com/intellij/psi/PsiElement; becomes
                    // Lcom/intellij/psi/PsiElement;.
                    data = rewrite(data, "org/jetbrains/kotlin/com/intellij", "com/intellij");
                    data = rewrite(data, "org.jetbrains.kotlin.com.intellij", "com.intellij");
                }
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
            }
        }
    }

    /** Rewrites the class file's UTF-8 constants that contain {@code from} (as a name prefix) to {@code to}. */
    static byte[] rewrite(byte[] c, String from, String to) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // Slot 0 is unused, so there are count - 1 slots; entries must be read in order because
        // each one's length depends on its tag.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the class file's two-byte length and modified
                    // UTF-8, so a replacement that changes the length gets a correct new prefix;
                    // beyond 65535 bytes writeUTF throws.
                    String s = in.readUTF();
                    out.writeUTF(s.replace(from, to));
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt()); break;
                case 5: case 6:
                    // Long and Double fill two slots, hence the extra i++; without it the loop
                    // would run one entry past the pool.
                    out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort()); break;
                case 15:
                    out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("constant tag " + tag);
            }
        }
        // Fields, methods and attributes point into the pool by index, which the rewrite never
        // changes, so the rest is copied as it is.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    /** Unzips an AAR once, and its classes.jar and libs/*.jar into {@code classes}. */
    static Path unpack(Path aar, Path classes) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars/" + name);
        // Named after the destination, so one AAR can be unpacked for classes and for
        // test-classes; created only after the jars are out, so an interrupted unpack is done
        // again.
        Path stamp = dir.resolve(".unpacked-v2-" + classes.getFileName());
        if (Files.exists(stamp)) return dir;
        unzip(aar, dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars) unzip(jar, classes);
        Files.createFile(stamp);
        return dir;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // && binds tighter than ||: directories are skipped, and META-INF entries unless
                // they are .kotlin_module files, which the Kotlin compiler reads to find a
                // library's top-level declarations.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // ZipInputStream ends the read at the current entry, so one entry is copied;
                // REPLACE_EXISTING lets a later jar's file of the same path win.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** A copy of an AAR's res folder with what aapt v1 refuses in values files rewritten. */
    static Path fixRes(Path res, Path fixed) throws IOException {
        // An existing copy is reused as it is, even if the AAR's res folder has since changed.
        if (Files.isDirectory(fixed)) return fixed;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = fixed.resolve(res.relativize(p).toString());
                Files.createDirectories(out.getParent());
                // XML in folders such as values or values-v21 is rewritten; every other file is
                // copied byte for byte.
                if (p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")) {
                    String x = Files.readString(p);
                    x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Drops format from android: attributes, whichever of name and format comes
                    // first: <attr name="android:textSize" format="dimension"/> becomes <attr
                    // name="android:textSize"/>.
                    x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    x = x.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                    Files.writeString(out, x);
                } else Files.copy(p, out);
            }
        }
        return fixed;
    }

    /** Every {@code @+id/} of all res folders, declared up front (libraries use some ids before declaring them). */
    static Path ids(List<Path> resDirs) throws IOException {
        Set<String> ids = new TreeSet<>();
        Pattern id = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path r : resDirs)
            try (Stream<Path> s = Files.walk(r)) {
                for (Path p : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = id.matcher(Files.readString(p));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        Path dir = target.resolve("res-ids");
        Files.createDirectories(dir.resolve("values"));
        Files.writeString(dir.resolve("values/ids.xml"), "<resources>\n" + ids.stream()
                .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        return dir;
    }

    /** Adds a library's permissions and components (relative names made whole) to the merged manifest. */
    static void mergeManifest(Path m, StringBuilder components, Set<String> permissions) throws IOException {
        if (!Files.exists(m)) return;
        // Comments are removed first, so elements commented out in a library manifest are not
        // merged.
        String x = Files.readString(m).replaceAll("(?s)<!--.*?-->", "");
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(x);
        String pkg = pm.find() ? pm.group(1) : "";
        Matcher perm = Pattern.compile("<uses-permission\\s[^>]*android:name=\"([^\"]+)\"").matcher(x);
        while (perm.find()) permissions.add(perm.group(1));
        Matcher app = Pattern.compile("(?s)<application[^>]*?>(.*?)</application>").matcher(x);
        // Only the first application element with a closing tag counts; with package com.a.b,
        // android:name=".ui.Main" becomes android:name="com.a.b.ui.Main", while an empty package
        // leaves it unchanged.
        if (app.find()) components.append(app.group(1).replace("android:name=\".", "android:name=\"" + pkg + ".")).append('\n');
    }

    static String dropTools(String x) {
        return x.replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "").replaceAll("\\s+xmlns:tools=\"[^\"]*\"", "");
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static List<Path> paths(Path listFile) throws IOException {
        // A missing list gives an empty list; the result is always an ArrayList because prepare
        // calls removeAll on it.
        if (!Files.exists(listFile)) return new ArrayList<>();
        return Arrays.stream(Files.readString(listFile).trim().split(File.pathSeparator))
                .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void run(Path dir, String... cmd) throws IOException, InterruptedException {
        // inheritIO sends the tool's output to this process's, and a non-zero exit becomes an
        // IOException naming the command, which stops main.
        ProcessBuilder pb = new ProcessBuilder(cmd).inheritIO();
        if (dir != null) pb.directory(dir.toFile());
        int rc = pb.start().waitFor();
        if (rc != 0) throw new IOException(String.join(" ", cmd) + " exited " + rc);
    }
}
