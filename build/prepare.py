#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

1. Lays the files of src/main/java that build/left-out.txt does not name into target/src (as links), the
   source root that both compilers read; likewise src/test/java into target/test-src.
2. Unpacks each AAR that pom.xml names (Maven puts none on a class path): its classes (and libs/*.jar) into
   target/classes, its res/ into target/aar/<name>/res, with the rewrites that Debian's aapt (v1) needs; classes
   still naming the old support library's appcompat/annotation types are pointed at AndroidX (as Jetifier does).
3. Runs aapt over src/main/res and the AARs' res: the R classes of the app and of every package whose R the
   code reads (target/generated-sources/r), and target/app.ap_ that Robolectric reads.
4. Writes com/android/tools/test_config.properties for Robolectric, and target/classpath.txt for build/check.py.
"""
import os, re, shutil, subprocess, sys, zipfile, hashlib

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.norvinor.gamebox"
# packages whose R the code imports, besides the libraries' own
EXTRA_PACKAGES = ["com.norvinor.market", "com.norvinor.core", "com.chinalwb.are", "com.beizi.ad", "com.qq.e",
                  "com.umeng", "com.lzy.okgo", "com.donkingliang.consecutivescroller"]


def left_out():
    names = set()
    path = os.path.join(BASE, "build", "left-out.txt")
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.rstrip("\n")
            if line and not line.startswith("#"):
                names.add(line.split("\t")[0])
    return names


def lay_sources(src, out, prefix=""):
    if os.path.isdir(out):
        shutil.rmtree(out)
    os.makedirs(out)
    skip = left_out()
    for root, _, files in os.walk(src):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            full = os.path.join(root, f)
            rel = os.path.relpath(full, src)
            if prefix + rel in skip:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(full, dest)


def fix_res(res):
    """The three rewrites that aapt v1 needs in AAR resources."""
    declared, referenced = set(), set()
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding="utf-8").read()
            new = text
            if os.path.basename(root).startswith("values"):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', new)
                new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
                declared.update(re.findall(r'<item type="id" name="([^"]+)"', new))
            referenced.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', new))
            if new != text:
                open(p, "w", encoding="utf-8").write(new)
    missing = sorted(referenced - declared)
    if missing:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "aapt-ids.xml"), "w", encoding="utf-8") as out:
            out.write("<resources>\n")
            for name in missing:
                out.write(f'  <item type="id" name="{name}"/>\n')
            out.write("</resources>\n")


def aar_files(repository):
    """The AARs that pom.xml names: Maven resolves them but puts no AAR on a class path."""
    pom = open(os.path.join(BASE, "pom.xml"), encoding="utf-8").read()
    found = []
    for dep in re.findall(r"<dependency>(.*?)</dependency>", pom, re.S):
        if "<type>aar</type>" not in dep:
            continue
        g, a, v = (re.search(f"<{t}>([^<]+)</{t}>", dep).group(1) for t in ("groupId", "artifactId", "version"))
        found.append(os.path.join(repository, *g.split("."), a, v, f"{a}-{v}.aar"))
    return found


# The old support library's types that AAR classes name, and their AndroidX names (Jetifier's mapping)
JETIFY = [(b"android/support/v7/app/", b"androidx/appcompat/app/"),
          (b"android/support/v7/view/", b"androidx/appcompat/view/"),
          (b"android/support/annotation/", b"androidx/annotation/")]


def jetify(data):
    """A class file with its constant pool's support-library names replaced by their AndroidX names."""
    if not any(old in data for old, _ in JETIFY):
        return data
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                k += 1
        k += 1
    return bytes(out + data[i:])


def unpack_aars(aars):
    """Each AAR into target/aar/<name>; its classes (and libs/*.jar) into target/classes."""
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", name)
        stamp = os.path.join(out, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            # .kotlin_module files tell Kotlin where the top-level functions are
                            if member.endswith((".class", ".kotlin_module")) and not member.startswith("META-INF/versions/") and member != "module-info.class":
                                path = z.extract(member, classes)
                                if member.endswith(".class"):
                                    data = open(path, "rb").read()
                                    if jetify(data) != data:
                                        open(path, "wb").write(jetify(data))
            if os.path.isdir(os.path.join(out, "res")):
                fix_res(os.path.join(out, "res"))
            open(stamp, "w").close()
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                packages.append(m.group(1))
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources", "r")
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(BASE, "src", "main", "res")
    inputs = [manifest, __file__] + [os.path.join(r, d, f) for r in [app_res] for d, _, fs in os.walk(r) for f in fs]
    digest = hashlib.sha1()
    for p in sorted(inputs):
        digest.update(p.encode())
        digest.update(str(os.path.getmtime(p)).encode())
    digest.update(" ".join(res_dirs).encode())
    stamp = os.path.join(gen, ".stamp")
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = [p for p in dict.fromkeys(packages + EXTRA_PACKAGES) if p != APP_PACKAGE]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "app.ap_"),
           "--extra-packages", ":".join(extra)]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    open(stamp, "w").write(digest.hexdigest())


def write_test_config():
    path = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "test_config.properties"), "w") as out:
        out.write(f"android_merged_manifest={os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')}\n")
        out.write(f"android_resource_apk={os.path.join(TARGET, 'app.ap_')}\n")
        out.write(f"android_merged_assets={os.path.join(BASE, 'src', 'main', 'assets')}\n")
        out.write(f"android_custom_package={APP_PACKAGE}\n")


def main():
    classpath = []
    if "--classpath" in sys.argv:
        classpath = sys.argv[sys.argv.index("--classpath") + 1].split(os.pathsep)
    os.makedirs(TARGET, exist_ok=True)
    lay_sources(os.path.join(BASE, "src", "main", "java"), os.path.join(TARGET, "src"))
    # a test whose subject is left out is listed as src/test/java/<path>
    lay_sources(os.path.join(BASE, "src", "test", "java"), os.path.join(TARGET, "test-src"), "src/test/java/")
    repository = sys.argv[sys.argv.index("--repository") + 1]
    res_dirs, packages = unpack_aars(aar_files(repository))
    run_aapt(res_dirs, packages)
    write_test_config()
    with open(os.path.join(TARGET, "classpath.txt"), "w") as out:
        out.write(os.pathsep.join(classpath))


if __name__ == "__main__":
    main()
