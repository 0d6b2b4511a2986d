#!/usr/bin/env python3
"""The build's resource step, run by the pom at generate-sources.

Takes the AARs that maven-dependency-plugin copied to target/aars: their classes go into
target/classes, their res/ into a copy that Debian's aapt (v1) can read. aapt then compiles
src/main/res with them against Debian's framework-res.apk (API 29) into target/resources.ap_ and
the app's R; each library package gets an R with the app's values, as the Android Gradle plugin
does. Last, test_config.properties tells Robolectric where the resources and the manifest are.

Usage: resources.py <target dir> <generated R source dir>
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
target, gen = (os.path.abspath(a) for a in sys.argv[1:3])
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aars = os.path.join(target, "aars")
libs = os.path.join(target, "aar-res")
classes = os.path.join(target, "classes")


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def extract_classes(zf):
    """Unzips classes.jar and libs/*.jar of one AAR into target/classes."""
    for name in zf.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            with zipfile.ZipFile(zf.open(name)) as jar:
                for entry in jar.namelist():
                    # Kotlin finds top-level functions through META-INF's .kotlin_module files.
                    keep = not entry.startswith("META-INF/") or entry.endswith(".kotlin_module")
                    if keep and not entry.endswith("/"):
                        jar.extract(entry, classes)


def rewrite_values(text, macros):
    """What aapt v1 can't read in a values file, written the way it can."""
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r"<macro\s+name=\"[^\"]*\">[^<]*</macro>", "", text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', "", text)

    def styleable(m):
        return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1",
                      re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r"\1", m.group(0)))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return re.sub(r'<dimen\s+name="([^"]*)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)


def unpack(aar, out):
    """Writes the AAR's rewritten res/, R.txt and package name under out; returns the package."""
    with zipfile.ZipFile(aar) as zf:
        extract_classes(zf)
        manifest = zf.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        names = zf.namelist()
        write(os.path.join(out, "R.txt"), zf.read("R.txt").decode("utf-8") if "R.txt" in names else "")
        write(os.path.join(out, "package"), package)
        macros = {}
        for name in names:
            if name.startswith("res/values") and name.endswith(".xml"):
                for m in re.finditer(r"<macro\s+name=\"([^\"]*)\">([^<]*)</macro>", zf.read(name).decode("utf-8")):
                    macros[m.group(1)] = m.group(2).strip()
        for name in names:
            parts = name.split("/")
            if len(parts) != 3 or parts[0] != "res" or not parts[2]:
                continue
            version = re.search(r"-v(\d+)(-|$)", parts[1])
            if version and int(version.group(1)) >= 30:
                continue
            dest = os.path.join(out, name)
            if not name.endswith(".xml"):
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, "wb") as f:
                    f.write(zf.read(name))
                continue
            text = zf.read(name).decode("utf-8")
            if parts[1].startswith("values"):
                text = rewrite_values(text, macros)
            elif parts[1].startswith("layout"):
                text = re.sub(r'"@id/', '"@+id/', text)
            write(dest, re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text))
    return package


def library_r(package, lib_symbols, app_values):
    """An R for a library package: the library's names, the app's values."""
    out = ["package %s;\n\npublic final class R {" % package]
    by_type = {}
    for line in lib_symbols.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 3:
            continue
        kind, rtype, name = parts[:3]
        key = (rtype, name)
        if key not in app_values and rtype == "styleable" and "_android_" in name:
            key = (rtype, name.replace("_android_", "_"))
        if key in app_values:
            by_type.setdefault(rtype, []).append("    public static final %s %s = %s;" % (
                kind, name, app_values[key]))
    for rtype, fields in sorted(by_type.items()):
        out.append("  public static final class %s {\n%s\n  }" % (rtype, "\n".join(fields)))
    out.append("}\n")
    return "\n".join(out)


def main():
    stamp = os.path.join(libs, ".done")
    aar_files = sorted(f for f in os.listdir(aars) if f.endswith(".aar"))
    if not os.path.exists(stamp) or read(stamp) != "\n".join(aar_files):
        shutil.rmtree(libs, ignore_errors=True)
        for f in aar_files:
            unpack(os.path.join(aars, f), os.path.join(libs, f[:-4]))
        write(stamp, "\n".join(aar_files))

    res_dirs = [os.path.join(libs, f[:-4], "res") for f in aar_files]
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
               "-J", gen, "-F", apk, "--output-text-symbols", target, "-S", os.path.join(root, "src", "main", "res")]
    for d in res_dirs:
        if os.path.isdir(d):
            command += ["-S", d]
    subprocess.run(command, check=True)

    app_values = {}
    for line in read(os.path.join(target, "R.txt")).splitlines():
        _, rtype, name, value = line.split(" ", 3)
        app_values[(rtype, name)] = value
    app_package = re.search(r'package="([^"]+)"', read(manifest)).group(1)
    for f in aar_files:
        package = read(os.path.join(libs, f[:-4], "package"))
        if package == app_package:
            continue
        source = library_r(package, read(os.path.join(libs, f[:-4], "R.txt")), app_values)
        write(os.path.join(gen, *package.split("."), "R.java"), source)

    write(os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties"),
          "android_resource_apk=%s\nandroid_merged_manifest=%s\n" % (apk, manifest))


main()
