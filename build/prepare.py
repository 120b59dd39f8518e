#!/usr/bin/env python3
"""Prepares build/app's sources: the tree less out-of-build.txt, R classes and view bindings.

Usage: prepare.py TARGET_DIR
- TARGET/src: links to every file of src/main/java that out-of-build.txt does not list, and to stubs/.
- TARGET/generated-sources/r: com.brandicorp.brandi3.R and the R classes of the libraries
  with resources (same ids), made by aapt from src/main/res and the libraries' res/,
  plus the view bindings of src/main/res/layout (build/bindings.py).
- TARGET/resources.ap_: the packaged resource table that Robolectric loads;
  TARGET/test-config/com/android/tools/test_config.properties points Robolectric at it.
"""
import fnmatch, os, re, shutil, subprocess, sys

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
JAVA = os.path.join(ROOT, 'src/main/java')
MAIN = os.path.join(ROOT, 'src/main')
LIBS = os.path.join(ROOT, 'target/libs')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.brandicorp.brandi3'
BINDING_PACKAGE = 'kr.co.quavorix.brandi_app.databinding'


def out_of_build():
    """Patterns of out-of-build.txt: a path or glob relative to src/main/java, then '#' and why."""
    patterns = []
    with open(os.path.join(ROOT, 'out-of-build.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(line)
    exact = {p for p in patterns if not any(c in p for c in '*?[')}
    globs = [p for p in patterns if p not in exact]
    return lambda rel: rel in exact or any(rel.startswith(p.rstrip('/') + '/') for p in exact) \
        or any(fnmatch.fnmatch(rel, g) for g in globs)


def link_sources(target):
    src = os.path.join(target, 'src')
    shutil.rmtree(src, ignore_errors=True)
    shutil.rmtree(os.path.join(target, 'classes'), ignore_errors=True)  # no stale classes of files left out
    excluded = out_of_build()
    count = 0
    for d, _, files in os.walk(JAVA):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            path = os.path.join(d, name)
            rel = os.path.relpath(path, JAVA)
            if excluded(rel):
                continue
            dest = os.path.join(src, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
            count += 1
    stubs = os.path.join(ROOT, 'stubs')  # stand-ins for outside SDKs that no registry serves (README)
    for d, _, files in os.walk(stubs):
        for name in files:
            if name.endswith(('.kt', '.java')):
                path = os.path.join(d, name)
                dest = os.path.join(src, 'stubs', os.path.relpath(path, stubs))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(path, dest)
    print(f'prepare: {count} source files in the build')


def library_resources():
    """(res dir, package) of each unpacked library that has resources."""
    out = []
    for name in sorted(os.listdir(LIBS)):
        res = os.path.join(LIBS, name, 'res')
        manifest = os.path.join(LIBS, name, 'AndroidManifest.xml')
        if os.path.isdir(res) and os.path.isfile(manifest) and any(os.scandir(res)):
            package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
            out.append((res, package))
    return out


def copy_library_resources(target, libs):
    """aapt v1 reads the libraries' resources once aapt2-only forms are written the older way:
    <id> tags as id items, <macro>s inlined, an attr named twice in one styleable kept once."""
    out = []
    base = os.path.join(target, 'libres')
    shutil.rmtree(base, ignore_errors=True)
    for res, package in libs:
        dest = os.path.join(base, os.path.basename(os.path.dirname(res)), 'res')
        shutil.copytree(res, dest, ignore=lambda d, names: [n for n in names if newer_than_framework(n)])
        values = [os.path.join(d, f) for d, _, fs in os.walk(dest) for f in fs
                  if os.path.basename(d).startswith('values') and f.endswith('.xml')]
        macros = {}
        for path in values:
            text = open(path, encoding='utf-8').read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value
        for d, _, fs in os.walk(dest):
            for f in fs:
                path = os.path.join(d, f)
                if not f.endswith('.xml'):
                    continue
                text = original = open(path, encoding='utf-8').read()
                text = re.sub(r'<id name=', '<item type="id" name=', text)
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
                text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', text)
                if not os.path.basename(d).startswith('values'):
                    text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)',
                              lambda m: m.group(1) + dedupe_attrs(m.group(2)) + m.group(3), text, flags=re.S)
                if text != original:
                    open(path, 'w', encoding='utf-8').write(text)
        out.append((dest, package))
    return out


def newer_than_framework(dirname):
    """Configurations past API 29, the level of Debian's framework-res, which aapt links against."""
    m = re.search(r'-v(\d+)$', dirname)
    return bool(m) and int(m.group(1)) > 29


# Framework attributes past API 29 that libraries name in their styleables: aapt can't link them,
# so they leave the styleable and its R field points at the library's own attribute of that name.
NEWER_FRAMEWORK_ATTRS = ('lStar',)


def dedupe_attrs(body):
    seen = set(f'android:{a}' for a in NEWER_FRAMEWORK_ATTRS)

    def keep(m):
        name = m.group(1)
        if name in seen:
            return ''
        seen.add(name)
        return m.group(0)
    return re.sub(r'<attr name="([^"]+)"(?:[^>]*/>|.*?</attr>)', keep, body, flags=re.S)


def resources(target):
    gen = os.path.join(target, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libs = copy_library_resources(target, library_resources())
    packages = sorted({p for _, p in libs if p != APP_PACKAGE})
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(MAIN, 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(MAIN, 'res')]
    for res, _ in libs:
        cmd += ['-S', res]
    if os.path.isdir(os.path.join(MAIN, 'assets')):
        cmd += ['-A', os.path.join(MAIN, 'assets')]
    cmd += ['-J', gen, '-F', apk, '--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    for d, _, fs in os.walk(gen):
        for f in fs:
            path = os.path.join(d, f)
            text = open(path, encoding='utf-8').read()
            for attr in NEWER_FRAMEWORK_ATTRS:
                text = re.sub(rf'( *)public static (final )?int (\w+)_{attr}\s*=\s*(\d+);',
                              rf'\g<0>\n\1public static \2int \3_android_{attr} = \4;', text)
            open(path, 'w', encoding='utf-8').write(text)
    subprocess.run([sys.executable, os.path.join(ROOT, 'build/bindings.py'),
                    os.path.join(MAIN, 'res'), gen, BINDING_PACKAGE], check=True)
    drop_unbuildable_bindings(os.path.join(target, 'src'), os.path.join(gen, *BINDING_PACKAGE.split('.')))
    config = os.path.join(target, 'test-config/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\n'
                f'android_merged_manifest={os.path.join(MAIN, "AndroidManifest.xml")}\n'
                f'android_merged_assets={os.path.join(MAIN, "assets")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


def declarations(root):
    """Top-level class names, with their package, declared by the sources under root."""
    classes = set()
    for d, _, files in os.walk(root):
        for name in files:
            if name.endswith(('.kt', '.java')):
                text = open(os.path.join(d, name), encoding='utf-8', errors='replace').read()
                m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                package = m.group(1) if m else ''
                for m in re.finditer(r'^(?:[\w@]+\s+)*(?:class|interface|object)\s+(\w+)', text, re.M):
                    classes.add(f'{package}.{m.group(1)}')
    return classes


def drop_unbuildable_bindings(src, bindings):
    """A layout that shows a project view which is out of the build gets no binding yet, nor do
    the layouts that include it: their classes could not compile."""
    built = declarations(src)
    libraries = ('android.', 'androidx.', 'com.google.', 'com.airbnb.', 'com.facebook.', 'com.bumptech.', 'java.', 'com.brandicorp.brandi3.R')
    texts = {f[:-5]: open(os.path.join(bindings, f), encoding='utf-8').read()
             for f in os.listdir(bindings)} if os.path.isdir(bindings) else {}
    dropped = set()
    for name, text in texts.items():
        for ref in re.findall(r'\b((?:[a-z_]\w*\.)+[A-Z]\w*)', text):
            if not ref.startswith(libraries) and ref not in built and not ref.endswith('Binding'):
                dropped.add(name)
                break
    while True:
        more = {n for n, t in texts.items() if n not in dropped
                and any(re.search(rf'\b{d}\b', t) for d in dropped)}
        if not more:
            break
        dropped |= more
    for name in dropped:
        os.remove(os.path.join(bindings, name + '.java'))
    print(f'prepare: {len(dropped)} view bindings left out: they show project views not in the build')


def main():
    target = os.path.abspath(sys.argv[1])
    link_sources(target)
    resources(target)


if __name__ == '__main__':
    main()
