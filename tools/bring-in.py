#!/usr/bin/env python3
"""Developer helper: takes first-commit files off build/excluded.txt, with the own files they import.
Usage: tools/bring-in.py PATH_OR_PREFIX...   (paths relative to src/main/java, or a folder prefix)
Adds the transitive closure over `import com.quanenix/com.sylera/...` lines and same-package
class names used in the file (a name that matches a file in the same folder)."""
import os, re, sys
root = 'src/main/java'
ex_path = 'build/excluded.txt'
excluded = [l.strip() for l in open(ex_path) if l.strip() and not l.startswith('#')]
exset = set(excluded)
allfiles = set()
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith('.java'):
            allfiles.add(os.path.relpath(os.path.join(d, f), root))
want = []
for a in sys.argv[1:]:
    a = a.replace(root + '/', '')
    want += [f for f in allfiles if f == a or f.startswith(a.rstrip('/') + '/')]
seen = set()
stack = list(want)
own = re.compile(r'^import\s+(?:static\s+)?((?:com\.quanenix|com\.sylera|com\.solnotor|com\.tmall|com\.karumi\.dexter)[\w.]*);', re.M)
while stack:
    f = stack.pop()
    if f in seen: continue
    seen.add(f)
    src = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
    deps = set()
    for imp in own.findall(src):
        parts = imp.split('.')
        for i in range(len(parts), 1, -1):
            cand = '/'.join(parts[:i]) + '.java'
            if cand in allfiles:
                deps.add(cand); break
    pkg = os.path.dirname(f)
    for w in set(re.findall(r'\b([A-Z]\w*)\b', src)):
        cand = os.path.join(pkg, w + '.java')
        if cand in allfiles: deps.add(cand)
    stack += [d for d in deps if d not in seen]
newly = sorted(seen & exset)
open(ex_path, 'w').write(''.join(l + '\n' for l in sorted(exset - seen)))
print('\n'.join(newly))
print(f'# {len(newly)} files taken off build/excluded.txt', file=sys.stderr)
