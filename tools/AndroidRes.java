/*
 * Turns build arguments into compile inputs in one pass of main, with every stage reading the
 * static options map that main fills first. It first selects and links the sources, then unpacks
 * the AARs into per-library folders under work/aars and merges their jars into classesOut. From
 * those folders it gathers macro definitions, compiles each library's res/ into a flat zip, and
 * adds the app's and an optional public.xml zip last. The order of the -R list sets resource
 * precedence for the single aapt2 link, whose apk and R.txt the Robolectric config then points at.
 * Library folders and their zips are reused across runs through a .stamp file, while the app,
 * public and R outputs are rebuilt each time.
 */
import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with `java tools/AndroidRes.java`.
 * No Android SDK, no Gradle: only Debian's aapt2 (package "aapt", 1:10.0.0+r36) and the AAR files that
 * maven-dependency-plugin:copy-dependencies (includeTypes=aar) put into aarDir.
 *
 *  1. unzips every AAR into work/aars/NAME (res/, AndroidManifest.xml, R.txt, classes.jar, libs/*.jar)
 *  2. extracts classes.jar and libs/*.jar of every AAR into classesOut (= target/classes), so that the
 *     AAR classes are on the Kotlin/Java compile class path and the Surefire test class path
 *  3. copies each library res/ dir, expanding <macro> resources (aapt2 10 does not know them), and
 *     compiles it with `aapt2 compile --dir`
 *  4. links app res (highest priority) over all library res with `aapt2 link -I androidJar
 *     --auto-add-overlay`, writing R.java for the app package and every library package that has
 *     resources (--extra-packages), and the resources apk
 *  5. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
 *  0. before all that: links every source file of the source roots (sources=a:b) into selectedOut, except
 *     those that the left-out list (leftOut) names, and writes com.torrafen.BuildConfig there
 *
 * Arguments are key=value: sources, leftOut, selectedOut, aarDir, work, classesOut, manifest, res, assets,
 * androidJar, aapt2, rOut, publicFrom, testConfigOut.
 */
public class AndroidRes {
    /**
     * Filled by main before any other step; path() and selectSources read it, so calling them
     * before main has parsed the arguments fails with "missing argument".
     */
    static Map<String, String> options = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Every argument must contain '='; the key is what comes before the first '=', so a value
        // may itself contain '='.
        for (String s : args) { int i = s.indexOf('='); options.put(s.substring(0, i), s.substring(i + 1)); }
        Path aarDir = path("aarDir"), work = path("work"), classesOut = path("classesOut"), rOut = path("rOut");
        Path manifest = path("manifest"), appRes = path("res"), assets = path("assets");
        selectSources();
        Files.createDirectories(work); Files.createDirectories(classesOut);
        // The link always passes -A and the test config always names an assets folder, so a
        // missing assets dir is replaced by an empty one under work.
        if (!Files.isDirectory(assets)) { assets = work.resolve("empty-assets"); Files.createDirectories(assets); }
        List<Path> aars;
        // Sorted by file name so library order, and with it the -R overlay order and the
        // --extra-packages list, is the same on every run.
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }

        // 1 + 2: unzip AARs, extract classes
        Path aarWork = work.resolve("aars");
        List<Path> libDirs = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path d = aarWork.resolve(name);
            Path stamp = d.resolve(".stamp");
            // Re-extracts only when the stamp is missing or older than the AAR; the stamp is
            // written after the unzip, so an interrupted unzip leaves no stamp and is redone next
            // run.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(d); unzip(aar, d, null); Files.writeString(stamp, "");
            }
            libDirs.add(d);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
            if (Files.isDirectory(d.resolve("libs")))
                try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            for (Path j : jars)
                unzip(j, classesOut, e -> !e.endsWith("module-info.class") && !e.equals("META-INF/MANIFEST.MF") && !e.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
        }

        // 3: macros of all libraries and the app, then aapt2 compile per library
        Map<String, String> macros = new HashMap<>();
        // Non-greedy with DOTALL, so a macro body may span lines and ends at its own first closing
        // tag. Library files are read before the app's and put overwrites, so an app macro beats a
        // library macro of the same name.
        Pattern macroP = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (Path d : libDirs) for (Path f : valuesFiles(d.resolve("res"))) {
            Matcher m = macroP.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : valuesFiles(appRes)) {
            Matcher m = macroP.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        String aapt2 = options.getOrDefault("aapt2", "aapt2");
        Path flat = work.resolve("flat");
        Files.createDirectories(flat);
        List<Path> overlays = new ArrayList<>();
        List<String> extraPackages = new ArrayList<>();
        for (Path d : libDirs) {
            Path res = d.resolve("res");
            String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
            Path rtxt = d.resolve("R.txt");
            // Checked before the linksResources filter, so libraries whose resources are skipped
            // still get an R class; a package shared by several AARs is listed once, and an empty
            // or absent R.txt keeps a library out.
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0 && !extraPackages.contains(pkg)) extraPackages.add(pkg);
            if (!Files.isDirectory(res) || isEmptyDir(res) || !linksResources(d)) continue;
            Path zip = flat.resolve(d.getFileName() + ".zip");
            // The compiled zip is reused while it is newer than the stamp; re-extracting an AAR
            // rewrites the stamp and so forces recompilation.
            if (!Files.exists(zip) || Files.getLastModifiedTime(zip).compareTo(Files.getLastModifiedTime(d.resolve(".stamp"))) < 0) {
                Path src = res;
                // Expansion happens in a res-expanded copy so the extracted res/ stays as shipped;
                // when no macro is defined anywhere the scan is skipped and res/ is compiled as
                // is.
                if (!macros.isEmpty() && containsMacros(res)) { src = d.resolve("res-expanded"); deleteTree(src); copyExpandingMacros(res, src, macros, macroP); }
                run(List.of(aapt2, "compile", "--dir", src.toString(), "-o", zip.toString()));
            }
            overlays.add(zip);
        }
        // app resources: compiled last, linked last = highest priority
        Path appZip = flat.resolve("app.zip");
        // App resources are not tracked by a stamp, so their zip is deleted and rebuilt on every
        // run.
        Files.deleteIfExists(appZip);
        Path appSrc = appRes;
        // expand throws "undefined macro" when the app references a macro that neither the app nor
        // any library defines.
        if (containsMacros(appRes)) { appSrc = work.resolve("app-res-expanded"); deleteTree(appSrc); copyExpandingMacros(appRes, appSrc, macros, macroP); }
        // isDirectory is tested first because isEmptyDir would throw on a missing folder; without
        // app resources no app overlay is added.
        if (Files.isDirectory(appSrc) && !isEmptyDir(appSrc)) {
            run(List.of(aapt2, "compile", "--dir", appSrc.toString(), "-o", appZip.toString()));
            overlays.add(appZip);
        }

        // optional: public.xml generated from the id holder class (publicFrom=.../AppResources.java), so that
        // R.<type>.<name> gets exactly the number the holder has; linked last
        if (options.containsKey("publicFrom")) {
            Path pubRes = work.resolve("public-res");
            deleteTree(pubRes); Files.createDirectories(pubRes.resolve("values"));
            // App res goes first because publicXml keeps the first name found for each R field.
            List<Path> resDirs = new ArrayList<>(List.of(appRes));
            for (Path d : libDirs) if (linksResources(d)) resDirs.add(d.resolve("res"));
            Files.writeString(pubRes.resolve("values/public.xml"), publicXml(path("publicFrom"), resDirs));
            Path pubZip = flat.resolve("public.zip");
            Files.deleteIfExists(pubZip);
            run(List.of(aapt2, "compile", "--dir", pubRes.toString(), "-o", pubZip.toString()));
            // Added after the app zip, so the public declarations are the last overlay linked.
            overlays.add(pubZip);
        }

        // 4: link
        deleteTree(rOut); Files.createDirectories(rOut);
        Path apk = work.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "-I", options.get("androidJar"),
                "--manifest", manifest.toString(), "--auto-add-overlay", "--no-version-vectors",
                "--java", rOut.toString(), "--output-text-symbols", work.resolve("R.txt").toString(),
                "-A", assets.toString()));
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        for (Path o : overlays) { cmd.add("-R"); cmd.add(o.toString()); }
        // The command is saved to work for rerunning by hand; arguments are joined with spaces,
        // not quoted.
        Files.writeString(work.resolve("aapt2-link.cmd"), String.join(" ", cmd) + "\n");
        run(cmd);

        // 5: Robolectric test config
        Path tc = path("testConfigOut");
        Files.createDirectories(tc.getParent());
        String pkg = manifestPackage(manifest);
        Files.writeString(tc, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + pkg + "\n");
        System.out.println("[AndroidRes] " + aars.size() + " AARs, " + extraPackages.size() + " library R packages, apk " + apk);
    }

    /**
     * The left-out list: one entry a line, "path-or-glob | reason", paths relative to a source root
     * ("**" crosses folders); "#" starts a comment. Every other .java/.kt file of the roots is linked into
     * selectedOut, which is the compilers' source directory.
     */
    static void selectSources() throws IOException {
        // out, patterns and used share one index per left-out entry.
        List<PathMatcher> out = new ArrayList<>();
        List<String> patterns = new ArrayList<>();
        for (String line : Files.readAllLines(path("leftOut"))) {
            // '#' anywhere cuts the rest of the line, and everything after the first '|' is the
            // reason, which is ignored.
            String t = line.replaceAll("#.*", "").trim();
            if (t.isEmpty()) continue;
            String pat = t.split("\\|")[0].trim();
            patterns.add(pat);
            out.add(FileSystems.getDefault().getPathMatcher("glob:" + pat));
        }
        Path sel = path("selectedOut");
        // Rebuilt from scratch each run so files that were removed or newly left out disappear
        // from the compile sources.
        deleteTree(sel);
        int in = 0, left = 0;
        boolean[] used = new boolean[out.size()];
        for (String root : options.get("sources").split(":")) {
            Path r = Paths.get(root).toAbsolutePath();
            if (!Files.isDirectory(r)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(r)) { files = s.filter(f -> Files.isRegularFile(f) && (f.toString().endsWith(".kt") || f.toString().endsWith(".java"))).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                Path rel = r.relativize(f);
                boolean skip = false;
                // All matching entries are marked used, not just the first, so overlapping entries
                // are not reported as matching nothing.
                for (int i = 0; i < out.size(); i++) if (out.get(i).matches(rel)) { used[i] = true; skip = true; }
                if (skip) { left++; continue; }
                Path link = sel.resolve(rel);
                Files.createDirectories(link.getParent());
                // A symbolic link to the absolute path, not a copy, so edits to a source file need
                // no rerun; a new file or a changed left-out list does. The same relative path in
                // two roots makes this call throw.
                Files.createSymbolicLink(link, f);
                in++;
            }
        }
        // An entry that matches nothing is only reported, the build goes on.
        for (int i = 0; i < used.length; i++) if (!used[i]) System.out.println("[AndroidRes] left-out entry matches no file: " + patterns.get(i));
        Path bc = sel.resolve("com/torrafen/BuildConfig.java");
        Files.createDirectories(bc.getParent());
        Files.writeString(bc, "package com.torrafen;\n\n/** Written by the build, as Android's build would. */\npublic final class BuildConfig {\n"
                + "  public static final boolean DEBUG = true;\n  public static final String APPLICATION_ID = \"com.torrafen\";\n"
                + "  public static final String BUILD_TYPE = \"debug\";\n}\n");
        System.out.println("[AndroidRes] sources: " + in + " in the build, " + left + " left out");
    }

    /**
     * Reads "public static final class TYPE" / "public static int NAME = VALUE;" from the holder and writes
     * <public type= name= id=/>. A field name is mapped back to the resource name found in the app's res
     * or a library's res (style AppTheme_AppBarOverlay -> AppTheme.AppBarOverlay). Entries of types other than id
     * that no res dir defines are left out (aapt2 10 would fail on them) and listed in a warning.
     * Note: once any attr is public, aapt2 moves all NON-public attrs into a separate type "^attr-private" with
     * its own type id (PrivateAttributeMover) - R.attr still holds all of them and lookups work.
     */
    static String publicXml(Path holder, List<Path> resDirs) throws IOException {
        // app res first: its names win; library res too, so that library resources the holder lists
        // (e.g. attrs of a library styleable copied into the holder) keep the holder's number as well
        Map<String, Map<String, String>> defined = new HashMap<>();
        // putIfAbsent keeps, per type and field, the name from the first res dir in resDirs order.
        for (Path res : resDirs)
            definedResources(res).forEach((t, names) -> names.forEach((k, v) -> defined.computeIfAbsent(t, x -> new HashMap<>()).putIfAbsent(k, v)));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        String type = null; int n = 0; List<String> missing = new ArrayList<>();
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        Pattern fld = Pattern.compile("public static int (\\w+)\\s*=\\s*(-?\\d+|0x[0-9a-fA-F]+)\\s*;");
        for (String line : Files.readAllLines(holder)) {
            Matcher c = cls.matcher(line);
            // The class header is cut off the line so a field on that same line still matches; the
            // type then holds for all later lines until the next header.
            if (c.find()) { type = c.group(1); line = line.substring(c.end()); }
            Matcher f = fld.matcher(line);
            // Lines before the first class header and styleable entries never become public
            // entries.
            if (type == null || type.equals("styleable") || !f.find()) continue;
            String field = f.group(1);
            // Parsed as long so ids above Integer.MAX_VALUE fit; 0x7f010000 and 2130771968 both
            // end up written as id="0x7f010000".
            long v = f.group(2).startsWith("0x") ? Long.parseLong(f.group(2).substring(2), 16) : Long.parseLong(f.group(2));
            // Maps the R field back to its resource name, e.g. style field AppTheme_AppBarOverlay
            // gives AppTheme.AppBarOverlay.
            String name = defined.getOrDefault(type, Map.of()).get(field);
            if (name == null) {
                // An id no res dir defines is still declared, under the field name itself; any
                // other undefined type is only collected for the warning.
                if (!type.equals("id")) { missing.add(type + "/" + field); continue; }
                name = field;
            }
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, v));
            n++;
        }
        sb.append("</resources>\n");
        // The warning names at most 20 missing entries and appends " ..." when there are more.
        System.out.println("[AndroidRes] public.xml: " + n + " fixed ids" + (missing.isEmpty() ? "" : "; " + missing.size()
                + " holder entries have no resource in res/ and keep aapt2's id: " + String.join(" ", missing.subList(0, Math.min(20, missing.size()))) + (missing.size() > 20 ? " ..." : "")));
        return sb.toString();
    }

    /** type -> (R field name -> resource name) for everything the app's res defines (files and values). */
    static Map<String, Map<String, String>> definedResources(Path res) throws IOException {
        Map<String, Map<String, String>> m = new HashMap<>();
        if (!Files.isDirectory(res)) return m;
        // Group 2 holds the tag's attributes, from which name and type are read.
        Pattern tag = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|attr|bool|integer|array|plurals|item|declare-styleable|drawable|fraction)\\b([^>]*)>");
        Pattern nameP = Pattern.compile("\\bname\\s*=\\s*\"([^\"]+)\"");
        Pattern typeP = Pattern.compile("\\btype\\s*=\\s*\"([^\"]+)\"");
        Pattern idP = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString(), dtype = dir.split("-")[0];
                String file = f.getFileName().toString();
                if (dtype.equals("values")) {
                    Matcher t = tag.matcher(Files.readString(f));
                    while (t.find()) {
                        Matcher nm = nameP.matcher(t.group(2));
                        // A name like android:textSize, as in an attr inside a declare-styleable,
                        // refers to a framework resource and is not defined here.
                        if (!nm.find() || nm.group(1).startsWith("android:")) continue;
                        String ty = t.group(1);
                        // An <item> counts under its type attribute, e.g. <item type="id"
                        // name="x"/> as id x; items without one, such as style items, are skipped.
                        if (ty.equals("item")) { Matcher tp = typeP.matcher(t.group(2)); if (!tp.find()) continue; ty = tp.group(1); }
                        // string-array and integer-array both fall under R.array.
                        if (ty.endsWith("-array")) ty = "array";
                        // The declare-styleable itself is skipped, but the regex still finds the
                        // <attr> tags nested in it.
                        if (ty.equals("declare-styleable")) continue;
                        put(m, ty, nm.group(1));
                    }
                } else {
                    // The folder qualifier is dropped and the name ends at the first '.', so
                    // drawable-hdpi/ic_back.9.png counts as drawable ic_back; any XML file also
                    // yields the ids it declares with @+id/.
                    put(m, dtype, file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                    if (file.endsWith(".xml")) { Matcher i = idP.matcher(Files.readString(f)); while (i.find()) put(m, "id", i.group(1)); }
                }
            }
        }
        return m;
    }

    static void put(Map<String, Map<String, String>> m, String type, String name) {
        // Key is the R field spelling, with '.' and '-' turned into '_'; a second name with the
        // same field spelling overwrites the first within one map.
        m.computeIfAbsent(type, k -> new HashMap<>()).put(name.replace('.', '_').replace('-', '_'), name);
    }

    /**
     * The pre-AndroidX support libraries (uCrop's) define the same attrs as androidx with other formats, and
     * androidx.media 1.0.0's styles crash aapt2 10 at link: their classes and R packages stay, their resources
     * are androidx's.
     */
    static boolean linksResources(Path lib) {
        String n = lib.getFileName().toString();
        // Tested against the extracted folder name, i.e. the AAR file name without .aar.
        return !n.startsWith("com.android.support.") && !n.startsWith("androidx.media.media-");
    }

    static Path path(String key) {
        String v = options.get(key);
        // Relative values are resolved against the working directory.
        if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
        return Paths.get(v).toAbsolutePath();
    }

    /**
     * Returns true for entries to keep; unzip treats a null filter as keeping everything.
     */
    interface Filter { boolean test(String entry); }

    static void unzip(Path zip, Path dest, Filter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Names containing ".." are skipped so nothing is written outside dest; directory
                // entries are skipped because parents are created per file.
                if (e.isDirectory() || n.contains("..") || (f != null && !f.test(n))) continue;
                Path out = dest.resolve(n);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res)) {
            // Any XML whose folder name starts with "values", so values-v21 and values-night count
            // too.
            return s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static boolean containsMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return false;
        try (Stream<Path> s = Files.walk(res)) {
            // Finds both definitions and references; an IOException inside the lambda is rethrown
            // unchecked.
            return s.filter(f -> f.toString().endsWith(".xml")).anyMatch(f -> {
                try { String t = Files.readString(f); return t.contains("<macro") || t.contains("@macro/"); } catch (IOException e) { throw new UncheckedIOException(e); }
            });
        }
    }

    static String expand(String v, Map<String, String> macros, int depth) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(v);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String r = macros.get(m.group(1));
            if (r == null) throw new IllegalStateException("undefined macro " + m.group(1));
            // quoteReplacement keeps '$' and '\' in a macro body literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(depth > 10 ? r : expand(r, macros, depth + 1)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void copyExpandingMacros(Path from, Path to, Map<String, String> macros, Pattern macroP) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) { Files.createDirectories(out); continue; }
                if (f.toString().endsWith(".xml")) {
                    String t = Files.readString(f);
                    if (t.contains("<macro") || t.contains("@macro/")) {
                        // Definitions are removed from the copy before references are expanded, so
                        // the compiled files hold no <macro> elements.
                        t = macroP.matcher(t).replaceAll("");
                        t = expand(t, macros, 0);
                    }
                    Files.writeString(out, t);
                } else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." anywhere in the manifest; null when the file or the
        // attribute is missing.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static boolean isEmptyDir(Path d) throws IOException {
        // A tree holding only folders counts as empty.
        try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        // Reverse order deletes children before their parents; walk does not follow links, so
        // deleting selectedOut removes the links and not the source files they point to.
        try (Stream<Path> s = Files.walk(d)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
    }

    static void run(List<String> cmd) throws Exception {
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout and read fully before waitFor, so the process cannot stall
        // on a full pipe.
        String out = new String(pr.getInputStream().readAllBytes());
        int rc = pr.waitFor();
        // aapt2 10 warns once per -I jar read: "LoadedArsc.cpp:663] Unknown chunk type '200'." - harmless
        String shown = out.lines().filter(l -> !l.contains("Unknown chunk type")).collect(Collectors.joining("\n"));
        if (!shown.isBlank()) System.out.println(shown);
        // Only the first six arguments appear in the message; for the link the full command is in
        // aapt2-link.cmd.
        if (rc != 0) throw new RuntimeException("command failed (" + rc + "): " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 6))) + " ...");
    }
}
