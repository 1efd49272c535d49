#!/usr/bin/env python3
"""Android steps of the Maven build, run by exec-maven-plugin in generate-sources.

1. Copies src/main/java, less the files named in excluded-sources.txt, to target/included-src.
2. Unpacks every AAR that Maven copied to target/aars (target/aars-test for test-only ones):
   classes.jar and libs/*.jar go to target/classes (target/test-classes), res to target/aar-res.
3. Links src/main/res with the libraries' res using Debian's aapt v1, writing com.pelranex.R
   (nested classes non-final, so that each library package gets a small R extending them) and the resource apk.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP_PACKAGE = "com.pelranex"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Library R classes that the project's own code reads.
CODE_R_PACKAGES = ["com.facebook", "com.gigya.android.sdk", "com.dralanor.scratchviewmodel"]


def copy_included_sources():
    src = os.path.join(ROOT, "src/main/java")
    dst = os.path.join(T, "included-src")
    excluded = set()
    path = os.path.join(ROOT, "excluded-sources.txt")
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    shutil.rmtree(dst, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            full = os.path.join(d, f)
            rel = os.path.relpath(full, src)
            if rel in excluded:
                continue
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(full, out)


def unpack_jars(aar, classes_dir):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                    for entry in jar.namelist():
                        if entry.endswith("/") or (entry.startswith("META-INF/")
                                                   and not entry.endswith(".kotlin_module")):
                            continue
                        out = os.path.join(classes_dir, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(jar.read(entry))


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)

    def styleable(m):
        return re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def unpack_res(aar, res_root):
    """Unpacks an AAR's res, rewritten so that aapt v1 links it; returns (package, res dir)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(res_root, name)
    shutil.rmtree(out, ignore_errors=True)
    package, ids = None, []
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if "R.txt" in z.namelist():
            for line in z.read("R.txt").decode().splitlines():
                parts = line.split()
                if len(parts) >= 3 and parts[1] == "id":
                    ids.append(parts[2])
        has_res = False
        for entry in z.namelist():
            if not entry.startswith("res/") or entry.endswith("/"):
                continue
            has_res = True
            data = z.read(entry)
            dest = os.path.join(out, entry)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if entry.startswith("res/values") and entry.endswith(".xml"):
                data = fix_values(data.decode("utf-8")).encode("utf-8")
            with open(dest, "wb") as f:
                f.write(data)
    if not has_res:
        return package, None
    declared = set()
    for d, _, files in os.walk(os.path.join(out, "res")):
        if os.path.basename(d).startswith("values"):
            for f in files:
                text = open(os.path.join(d, f)).read()
                declared.update(re.findall(r'<item type="id" name="([^"]+)"', text))
                declared.update(re.findall(r'<item name="([^"]+)" type="id"', text))
    ids = sorted(set(ids) - declared)
    if ids:
        values = os.path.join(out, "res/values")
        os.makedirs(values, exist_ok=True)
        with open(os.path.join(values, "zz_declared_ids.xml"), "w") as f:
            f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in ids)
                    + "</resources>\n")
    return package, os.path.join(out, "res")


def sources_declare_r(package):
    return os.path.exists(os.path.join(ROOT, "src/main/java", package.replace(".", "/"), "R.java"))


def main():
    copy_included_sources()
    classes = os.path.join(T, "classes")
    test_classes = os.path.join(T, "test-classes")
    shutil.rmtree(classes, ignore_errors=True)  # no class of a file taken out of the build stays behind
    res_root = os.path.join(T, "aar-res")
    packages, res_dirs = set(CODE_R_PACKAGES), []
    main_aars = sorted(os.listdir(os.path.join(T, "aars"))) if os.path.isdir(os.path.join(T, "aars")) else []
    for f in main_aars:
        aar = os.path.join(T, "aars", f)
        unpack_jars(aar, classes)
        package, res = unpack_res(aar, res_root)
        packages.add(package)
        if res:
            res_dirs.append(res)
    test_dir = os.path.join(T, "aars-test")
    if os.path.isdir(test_dir):
        for f in sorted(os.listdir(test_dir)):
            if f not in main_aars:
                unpack_jars(os.path.join(test_dir, f), test_classes)

    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", apk, "-S", os.path.join(ROOT, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)

    os.remove(os.path.join(gen, APP_PACKAGE.replace(".", "/"), "Manifest.java"))  # the sources hold it
    r_java = os.path.join(gen, APP_PACKAGE.replace(".", "/"), "R.java")
    text = open(r_java).read().replace("public static final class", "public static class")
    open(r_java, "w").write(text)
    nested = re.findall(r"public static class (\w+) \{", text)
    for package in sorted(packages):
        if package == APP_PACKAGE or sources_declare_r(package):
            continue
        d = os.path.join(gen, package.replace(".", "/"))
        os.makedirs(d, exist_ok=True)
        body = "".join("    public static class %s extends %s.R.%s {}\n" % (n, APP_PACKAGE, n) for n in nested)
        with open(os.path.join(d, "R.java"), "w") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))

    # A device creates a manifest receiver when a broadcast reaches it, after Application.onCreate;
    # Robolectric would create every one before the Application exists, so its copy has none.
    manifest = open(os.path.join(ROOT, "src/main/AndroidManifest.xml")).read()
    robolectric_manifest = os.path.join(T, "robolectric-manifest.xml")
    with open(robolectric_manifest, "w") as f:
        f.write(re.sub(r"\s*<receiver\b.*?(/>|</receiver>)", "", manifest, flags=re.S))

    config = os.path.join(test_classes, "com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % robolectric_manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    sys.exit(main())
