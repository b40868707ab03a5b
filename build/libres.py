"""Copies the res/ folders of the unpacked AARs into <A>/libres/res/<lib>, rewritten into forms that Debian's aapt (v1)
accepts, and lists the libraries' package names in <A>/libres/packages.txt."""
import os, re, shutil, subprocess, sys

A = sys.argv[1]
out = os.path.join(A, 'libres')
stamp = os.path.join(out, 'stamp')
aars = sorted(d for d in os.listdir(os.path.join(A, 'aars')))
if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars):
    sys.exit(0)
shutil.rmtree(out, ignore_errors=True)
os.makedirs(os.path.join(out, 'res'))

fw = '/usr/share/android-framework-res/framework-res.apk'
dump = subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout
fw_attrs = set(re.findall(r'android:attr/([A-Za-z0-9_]+)', dump))

packages = []
for name in aars:
    # com.android.support and android.arch resources clash with androidx; their classes are kept for ARouter
    if name.startswith(('com.android.support.', 'android.arch.')):
        continue
    src = os.path.join(A, 'aars', name)
    man = os.path.join(src, 'AndroidManifest.xml')
    res = os.path.join(src, 'res')
    if not os.path.exists(man):
        continue
    m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
    if not m or not os.path.isdir(res) or not os.listdir(res):
        continue
    packages.append(m.group(1))
    dst = os.path.join(out, 'res', name)
    macros = {}
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            if folder.startswith('values') and f.endswith('.xml'):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, folder, f), encoding='utf-8').read()))
    for folder in os.listdir(res):
        v = re.search(r'-v(\d+)$', folder)
        if v and int(v.group(1)) >= 30:
            continue
        shutil.copytree(os.path.join(res, folder), os.path.join(dst, folder))
        for f in os.listdir(os.path.join(dst, folder)):
            p = os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                continue
            t = open(p, encoding='utf-8').read()
            o = t
            if macros:
                t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
                t = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda mm: macros[mm.group(1)], t)
            if folder.startswith('values'):
                t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            if folder.startswith('values'):
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
                t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
                t = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>',
                           lambda mm: mm.group(0) if mm.group(1) in fw_attrs else '', t)
                t = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)">[^<]*</item>',
                           lambda mm: mm.group(0) if mm.group(1) in fw_attrs else '', t)

                def dedupe(ds):
                    seen, lines = set(), []
                    for line in ds.group(0).split('\n'):
                        a = re.search(r'<attr name="([^"]+)"', line)
                        if a and '/>' in line:
                            if a.group(1) in seen:
                                continue
                            seen.add(a.group(1))
                        lines.append(line)
                    return '\n'.join(lines)
                t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
            else:
                t = re.sub(r'"@id/', '"@+id/', t)
            if t != o:
                open(p, 'w', encoding='utf-8').write(t)

open(os.path.join(out, 'packages.txt'), 'w').write('\n'.join(packages) + '\n')
open(stamp, 'w').write('\n'.join(aars))
