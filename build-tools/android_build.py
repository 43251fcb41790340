#!/usr/bin/env python3
"""The Android part of the Maven build, run by exec-maven-plugin at generate-sources.

1. Hard-links src/main/java, less the files named in excluded-sources.txt, and the SDK stand-ins
   of stubs/sdk/java into target/included-sources.
2. Drops the app's classes of the last build from target/classes; unpacks the classes of every
   AAR dependency (classes.jar, libs/*.jar) into target/classes (test-scope AARs into
   target/test-classes), keeping a list so that nothing stale stays.
3. Links the app's resources with the AARs' resources with Debian's aapt (v1) against the
   API 29 framework, writes R for su.ias.obbevex and one R per AAR package, and compiles them.
4. Writes com/android/tools/test_config.properties so that Robolectric loads the linked
   resources and the manifest.

Usage: android_build.py BASEDIR TARGETDIR EXCLUDED_LIST FRAMEWORK_APK
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE, TARGET, EXCLUDED, FRAMEWORK = sys.argv[1:5]
ANDROID = os.path.join(TARGET, "android")
CLASSES = os.path.join(TARGET, "classes")
TEST_CLASSES = os.path.join(TARGET, "test-classes")
SRC = os.path.join(BASE, "src", "main", "java")
STUBS = os.path.join(BASE, "stubs", "sdk", "java")  # stand-ins for SDKs that no registry serves
RES = os.path.join(BASE, "src", "main", "res")
ASSETS = os.path.join(BASE, "src", "main", "assets")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_PACKAGE = "su.ias.obbevex"
MAX_API = 29


def read_list(path):
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def excluded_paths():
    with open(EXCLUDED) as f:
        return {line.strip() for line in f if line.strip() and not line.startswith("#")}


def link_sources():
    out = os.path.join(TARGET, "included-sources")
    shutil.rmtree(out, ignore_errors=True)
    excluded = excluded_paths()
    for root, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, SRC)
            if rel in excluded or any(rel.startswith(e.rstrip("/") + "/") for e in excluded):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.link(path, dest)  # kotlinc reads no Java sources behind symbolic links
    for root, _, files in os.walk(STUBS):
        for name in files:
            path = os.path.join(root, name)
            dest = os.path.join(out, os.path.relpath(path, STUBS))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.link(path, dest)


def stamp_of(paths):
    h = hashlib.sha256()
    for p in paths:
        st = os.stat(p)
        h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}\n".encode())
    return h.hexdigest()


def tree_files(*dirs):
    out = []
    for d in dirs:
        for root, _, files in os.walk(d):
            out.extend(os.path.join(root, f) for f in files)
    return sorted(out)


def unchanged(name, stamp):
    path = os.path.join(ANDROID, name + ".stamp")
    if os.path.exists(path) and open(path).read() == stamp:
        return True
    return False


def save_stamp(name, stamp):
    with open(os.path.join(ANDROID, name + ".stamp"), "w") as f:
        f.write(stamp)


def aar_name(path):
    return os.path.basename(path)[: -len(".aar")]


def extract_jar(data, dest, prefix, record):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir():
                continue
            name = entry.filename
            if name.startswith("META-INF/") and name.endswith(".kotlin_module"):
                name = f"META-INF/{prefix}_{os.path.basename(name)}"
            elif name.startswith("META-INF/") and not name.startswith("META-INF/services/"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))
            record.append(out)


def unpack_classes(aars, dest, listname):
    listfile = os.path.join(ANDROID, listname)
    if os.path.exists(listfile):
        for p in open(listfile).read().split("\n"):
            if p and os.path.exists(p):
                os.remove(p)
    record = []
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    extract_jar(z.read(entry), dest, aar_name(aar) + "_" + os.path.basename(entry)[:-4], record)
    with open(listfile, "w") as f:
        f.write("\n".join(record))


def too_new(folder):
    m = re.search(r"-v(\d+)(?:$|-)", folder)
    return bool(m) and int(m.group(1)) > MAX_API


ID_TAG = re.compile(r"<id\s+name=")
ANDROID_ATTR = re.compile(r'<attr\s[^>]*name="android:[^>]*>')
FRACTION_DIMEN = re.compile(r'<dimen\s+name="([^"]+)">\s*([-0-9.]+%p?)\s*</dimen>')


def rewrite_values(text):
    text = ID_TAG.sub('<item type="id" name=', text)
    text = re.sub(r'<item type="id" name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = ANDROID_ATTR.sub(lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    text = FRACTION_DIMEN.sub(r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def unpack_resources(aars):
    """Each AAR's res (rewritten for aapt v1), package and R.txt under target/android/aar/NAME."""
    out = os.path.join(ANDROID, "aar")
    shutil.rmtree(out, ignore_errors=True)
    libs = []
    for aar in aars:
        name = aar_name(aar)
        dest = os.path.join(out, name)
        package, rtxt, has_res = None, None, False
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "AndroidManifest.xml":
                    m = re.search(r'package="([^"]+)"', z.read(entry).decode("utf-8", "replace"))
                    package = m.group(1) if m else None
                elif entry == "R.txt":
                    rtxt = z.read(entry).decode()
                elif entry.startswith("res/") and not entry.endswith("/"):
                    parts = entry.split("/")
                    if len(parts) != 3 or too_new(parts[1]):
                        continue
                    data = z.read(entry)
                    if entry.endswith(".xml"):
                        text = data.decode("utf-8")
                        if parts[1].startswith("values"):
                            text = rewrite_values(text)
                        else:
                            text = text.replace('"@id/', '"@+id/')
                        data = text.encode("utf-8")
                    path = os.path.join(dest, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(data)
                    has_res = True
        libs.append((name, package, rtxt, os.path.join(dest, "res") if has_res else None))
    return libs


def parse_rtxt(text):
    values = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3])
    return values


def write_library_r(package, rtxt, app_values, gen):
    by_type = {}
    for (rtype, name), (jtype, value) in parse_rtxt(rtxt).items():
        jtype, value = app_values.get((rtype, name), (jtype, value))
        by_type.setdefault(rtype, []).append((jtype, name, value))
    lines = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append(f"  public static final class {rtype} {{")
        for jtype, name, value in sorted(by_type[rtype], key=lambda e: e[1]):
            lines.append(f"    public static {jtype} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def link_resources(aars):
    libs = unpack_resources(aars)
    gen = os.path.join(ANDROID, "r-sources")
    symbols = os.path.join(ANDROID, "symbols")
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(symbols, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(symbols)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-S", RES]
    for _, _, _, res in libs:
        if res:
            cmd += ["-S", res]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    cmd += ["-J", gen, "--output-text-symbols", symbols, "-F", os.path.join(ANDROID, "resources.ap_")]
    subprocess.run(cmd, check=True)
    with open(os.path.join(symbols, "R.txt")) as f:
        app_values = parse_rtxt(f.read())
    done = {APP_PACKAGE}
    for _, package, rtxt, _ in libs:
        if package and rtxt is not None and package not in done:
            done.add(package)
            write_library_r(package, rtxt, app_values, gen)
    sources = tree_files(gen)
    subprocess.run(["javac", "-nowarn", "--release", "17", "-d", CLASSES, *sources], check=True)


def drop_stale_app_classes():
    """Keeps only the libraries' classes and R in target/classes, so that no class of a source that
    is gone or left out stays on the class path; returns False when there is no record yet."""
    listfile = os.path.join(ANDROID, "lib-classes.list")
    if not os.path.exists(listfile):
        return False
    keep = set(open(listfile).read().split("\n"))
    for path in tree_files(CLASSES):
        if path not in keep:
            os.remove(path)
    return True


def write_test_config():
    folder = os.path.join(ANDROID, "test-config", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    assets = ASSETS if os.path.isdir(ASSETS) else os.path.join(ANDROID, "assets")
    os.makedirs(assets, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(ANDROID, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_merged_assets={assets}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def main():
    os.makedirs(ANDROID, exist_ok=True)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(TEST_CLASSES, exist_ok=True)
    link_sources()
    aars = read_list(os.path.join(ANDROID, "aars.txt"))
    test_aars = [a for a in read_list(os.path.join(ANDROID, "test-aars.txt")) if a not in aars]
    stamp = stamp_of(aars + test_aars)
    if not drop_stale_app_classes():
        shutil.rmtree(CLASSES)
        os.makedirs(CLASSES)
    if not unchanged("classes", stamp) or not os.listdir(CLASSES):
        unpack_classes(aars, CLASSES, "classes.list")
        unpack_classes(test_aars, TEST_CLASSES, "test-classes.list")
        save_stamp("classes", stamp)
    res_stamp = stamp_of(aars + [MANIFEST] + tree_files(RES, ASSETS)) + hashlib.sha256(open(__file__, "rb").read()).hexdigest()
    if not unchanged("resources", res_stamp) or not os.path.exists(os.path.join(CLASSES, *APP_PACKAGE.split("."), "R.class")):
        link_resources(aars)
        save_stamp("resources", res_stamp)
    with open(os.path.join(ANDROID, "lib-classes.list"), "w") as f:
        f.write("\n".join(tree_files(CLASSES)))
    write_test_config()


if __name__ == "__main__":
    main()
