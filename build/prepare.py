#!/usr/bin/env python3
"""Build step before compiling (run by Maven in generate-sources, argument: the target folder).

1. Unpacks every AAR in target/aar: its classes.jar and libs/*.jar go into target/classes, its res/ is kept for aapt.
2. Runs Debian's aapt on src/main/res plus every AAR's res: target/resources.ap_ for Robolectric and the R classes
   of the AAR packages; the committed R.java files (the app's, norroVia's) are compiled as they are.
3. Copies src/main/java, less the patterns in build/excluded-sources.txt (parts left out of the build), to target/src-in.
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, "target"))
aars, unpacked, classes = (os.path.join(target, d) for d in ("aar", "aar-x", "classes"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GIVEN_R = ("com/quarotia/rewards/R.java", "io/norrovia/offerwall/R.java")


def unpack_aars():
    res_dirs, packages = [], []
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(unpacked, name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member != "META-INF/MANIFEST.MF" and not member.endswith("/"):
                                z.extract(member, classes)
            fix_res(os.path.join(out, "res"))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            res_dirs.append(res)
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def fix_res(res):
    """What Debian's aapt (framework API 29) can't read in newer library resources."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        if folder.split("-")[0] not in ("anim", "animator", "color", "drawable", "font", "interpolator", "layout",
                                         "menu", "mipmap", "raw", "values", "xml", "transition"):
            shutil.rmtree(os.path.join(res, folder))
    for folder, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                path = os.path.join(folder, f)
                text = open(path, encoding="utf-8").read()
                fixed = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                fixed = "\n".join(l for l in fixed.split("\n") if "lStar" not in l)
                if fixed != text:
                    open(path, "w", encoding="utf-8").write(fixed)


def run_aapt(res_dirs, packages):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(root, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    extra = sorted(set(packages + ["ai.calnovex.sdk"]))
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(extra), "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)
    for given in GIVEN_R:
        path = os.path.join(gen, given)
        if os.path.exists(path):
            os.remove(path)


def copy_sources():
    src, dest = os.path.join(root, "src/main/java"), os.path.join(target, "src-in")
    patterns = [l.strip() for l in open(os.path.join(root, "build/excluded-sources.txt"))
                if l.strip() and not l.startswith("#")]
    wanted = set()
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src)
            if not any(fnmatch.fnmatch(rel, p) for p in patterns):
                wanted.add(rel)
    for folder, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(folder, f))
    for rel in wanted:
        a, b = os.path.join(src, rel), os.path.join(dest, rel)
        if not os.path.exists(b) or open(a, "rb").read() != open(b, "rb").read():
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copyfile(a, b)


if __name__ == "__main__":
    run_aapt(*unpack_aars())
    copy_sources()
