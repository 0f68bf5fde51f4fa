#!/usr/bin/env python3
"""Build helper run by Maven before compiling (see pom.xml):
1. unpacks the AARs that Maven copied to target/aars: their classes.jar and libs/*.jar go into
   target/classes, with the old libraries' android.support names rewritten to androidx (Jetifier's job);
2. copies the app's and the AARs' res dirs with the rewrites Debian's aapt v1 needs, runs aapt to
   make R.java for the own packages and the libraries, and the resources apk Robolectric reads;
3. writes com/android/tools/test_config.properties for Robolectric."""
import io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
OWN_PACKAGES = ["com.app.bimo." + m for m in (
    "library_common", "library_reader", "module_charge", "module_detail", "module_mine", "module_read",
    "module_shop")]
JETIFY = [(a.encode(), b.encode()) for pair in [
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/annotation/", "androidx/annotation/"),
    # SmartRefreshLayout's kernel was built against the support library too.
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout")]
    for a, b in (pair, (pair[0].replace("/", "."), pair[1].replace("/", ".")))]


def jetify(data):
    """Rewrites android.support names in the CONSTANT_Utf8 entries of a class file."""
    if b"android/support/" not in data and b"android.support." not in data:
        return data
    out, i, index, count = bytearray(data[:10]), 10, 1, int.from_bytes(data[8:10], "big")
    sizes = {7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4, 3: 5, 4: 5, 9: 5, 10: 5, 11: 5, 12: 5, 17: 5, 18: 5,
             5: 9, 6: 9}
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + sizes[tag]]
            i += sizes[tag]
            index += tag in (5, 6)
        index += 1
    return bytes(out + data[i:])


def unpack_jar(jar, dest):
    for entry in jar.infolist():
        name = entry.filename
        # .kotlin_module files let kotlinc find the libraries' top-level functions.
        if name.endswith(".kotlin_module") or name.endswith(".class") and not name.startswith("META-INF"):
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jetify(jar.read(entry)) if name.endswith(".class") else jar.read(entry))


def rewrite_res(src, dest):
    """Copies a res dir with the three rewrites aapt v1 needs."""
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            target = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copyfile(path, target)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if os.path.basename(folder).startswith("values"):
                text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
                text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, text, flags=re.S)
            else:
                text = text.replace("@id/", "@+id/")
            with open(target, "w", encoding="utf-8") as f:
                f.write(text)


def dedupe_styleable(match):
    seen = set()

    def attr(m):
        name = m.group(1)
        if name in seen:
            return ""
        seen.add(name)
        tag = m.group(0)
        return re.sub(r'\s+format="[^"]*"', "", tag) if name.startswith("android:") else tag
    return re.sub(r'<attr\s[^>]*?name="([^"]+)"[^>]*?/>', attr, match.group(0))


def main():
    aars = sorted(f for f in os.listdir(os.path.join(TARGET, "aars")) if f.endswith(".aar"))
    stamp = os.path.join(TARGET, "aars", ".unpacked")
    fresh = not os.path.exists(stamp) or open(stamp).read() != "\n".join(aars)
    res_dirs, packages = [], []
    for name in aars:
        with zipfile.ZipFile(os.path.join(TARGET, "aars", name)) as aar:
            names = aar.namelist()
            if fresh:
                for inner in [n for n in names if n == "classes.jar" or re.match(r"libs/.*\.jar$", n)]:
                    with zipfile.ZipFile(io.BytesIO(aar.read(inner))) as jar:
                        unpack_jar(jar, os.path.join(TARGET, "classes"))
            res = os.path.join(TARGET, "res", name[:-4])
            if fresh and any(n.startswith("res/") and not n.endswith("/") for n in names):
                shutil.rmtree(res, ignore_errors=True)
                aar.extractall(os.path.join(TARGET, "aar-res-raw", name[:-4]), [n for n in names if n.startswith("res/")])
                rewrite_res(os.path.join(TARGET, "aar-res-raw", name[:-4], "res"), res)
            if os.path.isdir(res):
                res_dirs.append(res)
            if "R.txt" in names and aar.read("R.txt").strip():
                manifest = aar.read("AndroidManifest.xml").decode()
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    with open(stamp, "w") as f:
        f.write("\n".join(aars))

    app_res = os.path.join(TARGET, "res", "app")
    shutil.rmtree(app_res, ignore_errors=True)
    rewrite_res(os.path.join(ROOT, "src", "main", "res"), app_res)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(ROOT, "src", "main", "assets")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
               "-F", apk, "-J", gen, "--extra-packages", ":".join(OWN_PACKAGES + packages), "-S", app_res]
    for res in res_dirs:
        command += ["-S", res]
    if os.path.isdir(assets):
        command += ["-A", assets]
    subprocess.run(command, check=True)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                f"android_merged_assets={assets}\nandroid_custom_package=com.app.bimo\n")


if __name__ == "__main__":
    sys.exit(main())
