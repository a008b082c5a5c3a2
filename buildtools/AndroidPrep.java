/*
 * Build step run by Maven in generate-sources (see pom.xml): Maven puts no AAR on a class path
 * and has no Android resource linker, so this program
 *  1. copies the app's sources, less the pom's exclude list, to the tree that kotlinc and javac compile;
 *  2. unpacks each AAR's classes.jar and libs/*.jar into the class output folder;
 *  3. copies each AAR's res/, rewriting the aapt2-only syntax that Debian's aapt (v1) refuses;
 *  4. runs aapt to link src/main/res with the libraries' res into the resource apk Robolectric reads
 *     and the app's R.java;
 *  5. writes one R.java per library package with that library's symbols and the merged ids.
 *
 * Usage: java AndroidPrep.java key=value ... (keys: see main).
 */

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All settings live in the static args map that main fills first, so no step may run before the
 * arguments are parsed. Steps 3 to 5 share files under the work folder: aapt writes R.txt there,
 * and writeLibraryR reads it.
 */
public class AndroidPrep {

    /**
     * Keys map to values split at the first '=' of each argument, so "excludes=a=b" stores "a=b".
     * A repeated key keeps its last value. An argument with no '=' makes substring throw, so every
     * argument must contain one.
     */
    static Map<String, String> args = new HashMap<>();

    public static void main(String[] argv) throws Exception {
        for (String a : argv) {
            int i = a.indexOf('=');
            args.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = Paths.get(args.get("work"));
        Files.createDirectories(work);
        copySources();
        List<Path> aars = listAars(args.get("aars"));
        List<Path> testAars = listAars(args.get("testAars"));
        // Test AARs only add classes to testClasses; their res and R.txt never reach aapt or
        // writeLibraryR.
        for (Path aar : testAars) unpackClasses(aar, work, Paths.get(args.get("testClasses")));
        List<Path> resDirs = new ArrayList<>();
        // A TreeMap keyed by manifest package, so the R files are written in package order. Two
        // AARs declaring the same package keep the R.txt of the one unpacked last in sorted file
        // order.
        Map<String, Path> libraries = new TreeMap<>();
        for (Path aar : aars) {
            Path dir = unpackClasses(aar, work, Paths.get(args.get("classes")));
            Path res = dir.resolve("res");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // A library gets an R class only if its AAR has both an R.txt and a manifest package.
            if (Files.isRegularFile(dir.resolve("R.txt")) && pkg != null) libraries.put(pkg, dir.resolve("R.txt"));
            if (Files.isDirectory(res)) {
                // Each library's res goes to its own folder, named after the AAR file without
                // ".aar", so libraries never overwrite each other's files.
                Path out = work.resolve("res").resolve(dir.getFileName());
                copyRes(res, out);
                resDirs.add(out);
            }
        }
        Path gen = Paths.get(args.get("rOut"));
        // aapt must finish before writeLibraryR, because --output-text-symbols is what writes
        // work/R.txt.
        aapt(work, gen, resDirs);
        writeLibraryR(work.resolve("R.txt"), libraries, gen, args.get("package"));
    }

    // ---- 1. sources -------------------------------------------------------------------------

    static void copySources() throws IOException {
        Path out = Paths.get(args.get("srcOut"));
        // The output tree is cleared first so that sources deleted or newly excluded since the
        // last run do not linger.
        deleteTree(out);
        List<PathMatcher> excludes = new ArrayList<>();
        // Globs are separated by commas or whitespace. With no excludes key the split yields one
        // empty string, which isBlank drops.
        for (String glob : args.getOrDefault("excludes", "").split("[,\\s]+")) {
            if (!glob.isBlank()) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + glob.trim()));
        }
        for (String src : args.get("src").split(",")) {
            Path root = Paths.get(src.trim());
            // Source roots that do not exist are skipped silently.
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    Path rel = root.relativize(f);
                    // Separators become '/', so globs written with '/' compare the same way on
                    // every platform.
                    String name = rel.toString().replace(File.separatorChar, '/');
                    if (!name.endsWith(".kt") && !name.endsWith(".java")) continue;
                    // Globs match the path relative to the source root, e.g. "com/a/Foo.kt", not
                    // the absolute path.
                    if (excludes.stream().anyMatch(m -> m.matches(Paths.get(name)))) continue;
                    Path target = out.resolve(rel);
                    Files.createDirectories(target.getParent());
                    // When two roots hold the same relative path, the later root in the src list
                    // overwrites the earlier one.
                    Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // ---- 2. classes -------------------------------------------------------------------------

    static List<Path> listAars(String dir) throws IOException {
        // A missing key or folder gives an empty list rather than an error.
        if (dir == null || !Files.isDirectory(Paths.get(dir))) return List.of();
        try (Stream<Path> s = Files.list(Paths.get(dir))) {
            // Sorting fixes the unpack order, and with it which jar wins when two write the same
            // class file.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static Path unpackClasses(Path aar, Path work, Path classes) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve("aar").resolve(name);
        // An AAR is extracted only when its folder under work/aar is absent. A changed AAR with an
        // unchanged file name therefore keeps its old contents until the work folder is removed.
        if (!Files.isDirectory(dir)) unzip(Files.newInputStream(aar), dir, n -> true);
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            // All jars unzip into one class folder, so a later jar overwrites same-named entries.
            // module-info.class and META-INF are dropped, except .kotlin_module files, which
            // kotlinc reads to find a library's top-level declarations.
            unzip(Files.newInputStream(jar), classes, n -> !n.endsWith("module-info.class")
                    && (!n.startsWith("META-INF/") || n.endsWith(".kotlin_module")));
        }
        // The returned folder is where main looks for res, AndroidManifest.xml and R.txt.
        return dir;
    }

    interface NameFilter { boolean keep(String name); }

    static void unzip(InputStream in, Path dir, NameFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.keep(e.getName())) continue;
                Path target = dir.resolve(e.getName()).normalize();
                // Entry names that normalize to a path outside dir, such as "../x", are skipped.
                if (!target.startsWith(dir)) continue;
                // Parents are created per file because zips need not list directory entries.
                Files.createDirectories(target.getParent());
                // Copying from the ZipInputStream reads only the current entry, up to its end.
                Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.isRegularFile(manifest)) return null;
        // The first package="..." anywhere in the text wins; a manifest without one yields null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- 3. library res, rewritten for aapt v1 ------------------------------------------------

    static void copyRes(Path res, Path out) throws Exception {
        // Cleared first so files removed from an AAR do not survive from an earlier run.
        deleteTree(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            Path target = out.resolve(res.relativize(f).toString());
            Files.createDirectories(target.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String xml = Files.readString(f, StandardCharsets.UTF_8);
            // The folder is the file's direct parent, so "values-v21" and "values-night" also
            // count as values folders.
            String folder = f.getParent().getFileName().toString();
            if (folder.startsWith("values")) {
                // Example: `<id name="a"/>` becomes `<item type="id" name="a"/>`, and `<dimen
                // name="w">50%</dimen>` becomes `<item type="dimen" name="w">50%</item>`. Only
                // dimens whose text ends in '%' are rewritten.
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                xml = dropFormatOfAndroidAttrs(xml);
            } else {
                // Outside values folders every reference like "@id/title" becomes "@+id/title", so
                // aapt creates any id that is only referenced and never declared.
                xml = xml.replace("\"@id/", "\"@+id/");
            }
            // Applies to every XML file, values included. For example,
            // "@android:color/system_accent1_500" becomes the literal grey "#ff808080".
            xml = xml.replaceAll("@android:color/system_[a-z0-9_]+", "#ff808080");
            // The rewritten text is written before extraction, because extractInlineResources
            // parses the file at target.
            Files.writeString(target, xml, StandardCharsets.UTF_8);
            // This is a plain text test, so it only fires when the namespace prefix is literally
            // "aapt".
            if (xml.contains("<aapt:attr")) extractInlineResources(target, out);
        }
    }

    /** In a declare-styleable, an android: attribute may not be given a format again. */
    static String dropFormatOfAndroidAttrs(String xml) {
        // Matches every attr start tag whose name starts with "android:", anywhere in the values
        // file. Example: `<attr name="android:textColor" format="color"/>` becomes `<attr
        // name="android:textColor"/>`.
        Matcher m = Pattern.compile("<attr([^>]*)name=\"android:[^\"]+\"[^>]*>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // quoteReplacement keeps any '$' or '\' in the tag text from being read as group
            // references.
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\sformat=\"[^\"]*\"", "")));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** aapt v1 ignores inline <aapt:attr> resources: write each to a file of its own and refer to it. */
    static void extractInlineResources(Path file, Path resRoot) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required for getElementsByTagNameNS to find the aapt elements.
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(file.toFile());
        String base = file.getFileName().toString().replaceAll("\\.xml$", "");
        // The qualifier is the folder name without its leading lowercase letters: "drawable-v24"
        // gives "-v24", so an extracted color lands in "color-v24". A plain "drawable" folder
        // gives "".
        String qualifier = file.getParent().getFileName().toString().replaceFirst("^[a-z]+", "");
        NodeList nodes = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        int counter = 0;
        while (nodes.getLength() > 0) {
            // The last match in document order is never an ancestor of another match. Any nested
            // aapt:attr is therefore extracted before the element containing it is copied out. The
            // NodeList is queried again after each removal.
            Element attr = (Element) nodes.item(nodes.getLength() - 1);
            Element parent = (Element) attr.getParentNode();
            Element child = null;
            for (Node n = attr.getFirstChild(); n != null; n = n.getNextSibling()) {
                // The last element child is taken; text and comment nodes are skipped.
                if (n instanceof Element) child = (Element) n;
            }
            String attrName = attr.getAttribute("name");
            // The resource type comes from the end of the attribute's name: "android:fillColor"
            // gives color, and any name not ending in drawable, interpolator or Color gives
            // animator.
            String type = attrName.endsWith("drawable") ? "drawable"
                    : attrName.endsWith("interpolator") ? "interpolator"
                    : attrName.endsWith("Color") ? "color" : "animator";
            // Names count up per source file, e.g. "ic_x__0" then "ic_x__1".
            String name = base + "__" + counter++;
            Document part = dbf.newDocumentBuilder().newDocument();
            part.appendChild(part.importNode(child, true));
            Element root = part.getDocumentElement();
            // The android namespace is declared on the new root because the copied subtree's
            // declaration sat on the old document's root.
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
            Path target = resRoot.resolve(type + qualifier).resolve(name + ".xml");
            Files.createDirectories(target.getParent());
            write(part, target);
            parent.removeChild(attr);
            // Example: `<aapt:attr name="android:drawable">` is replaced on its parent by
            // android:drawable="@drawable/ic_x__0".
            parent.setAttributeNS("http://schemas.android.com/apk/res/android", attrName, "@" + type + "/" + name);
            nodes = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        }
        // The file is rewritten once, after every inline resource has been replaced by its
        // reference.
        write(doc, file);
    }

    static void write(Document doc, Path target) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        try (OutputStream os = Files.newOutputStream(target)) {
            t.transform(new DOMSource(doc), new StreamResult(os));
        }
    }

    // ---- 4. aapt ----------------------------------------------------------------------------

    static void aapt(Path work, Path gen, List<Path> resDirs) throws Exception {
        // gen is cleared so the app R and the library R files come only from this run.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts R.java under package folders in gen, -F writes the resource apk to work, and
        // --auto-add-overlay lets later -S folders add new resources as well as override existing
        // ones.
        List<String> cmd = new ArrayList<>(List.of(args.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors", "-M", args.get("manifest"),
                "-I", args.get("framework"), "-J", gen.toString(),
                "-F", work.resolve("resources.ap_").toString(), "--output-text-symbols", work.toString()));
        // The assets and res keys must be present even when their folders are not, since Paths.get
        // would throw on a missing value.
        if (Files.isDirectory(Paths.get(args.get("assets")))) cmd.addAll(List.of("-A", args.get("assets")));
        if (Files.isDirectory(Paths.get(args.get("res")))) cmd.addAll(List.of("-S", args.get("res")));
        // The app's res is passed first, then the libraries in AAR order.
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's messages to the build log; a nonzero exit stops the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    // ---- 5. library R classes ---------------------------------------------------------------

    static void writeLibraryR(Path mergedTxt, Map<String, Path> libraries, Path gen, String appPackage) throws IOException {
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(mergedTxt)) {
            // An R.txt line is "javaType resType name value". With a limit of 4, a styleable array
            // such as "int[] styleable Foo { 0x1, 0x2 }" keeps its whole brace list as the value.
            String[] parts = line.split(" ", 4);
            // The key "id title" maps to "int 0x7f0a0001"; lines with fewer than four parts are
            // ignored.
            if (parts.length == 4) merged.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            // The app's own package is skipped because aapt already wrote its R.java through -J.
            if (lib.getKey().equals(appPackage)) continue;
            Map<String, List<String>> byType = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 4) continue;
                // Values are taken from the merged table, so each library field carries the id
                // that resources.ap_ uses. Symbols missing from the merged table are left out.
                String value = merged.get(parts[1] + " " + parts[2]);
                if (value == null) continue;
                String[] tv = value.split(" ", 2);
                String javaType = tv[0].equals("int[]") ? "int[]" : "int";
                byType.computeIfAbsent(parts[1], k -> new ArrayList<>())
                        .add("    public static " + javaType + " " + parts[2] + " = " + tv[1] + ";");
            }
            StringBuilder sb = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                t.getValue().forEach(l -> sb.append("  ").append(l).append('\n'));
                sb.append("  }\n");
            }
            sb.append("}\n");
            // Example: package androidx.appcompat is written to gen/androidx/appcompat/R.java.
            Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order deletes each file before the folder containing it.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
