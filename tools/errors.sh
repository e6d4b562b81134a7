#!/usr/bin/env bash
# Developer helper: compiles the whole tree into a private build folder and prints each javac error once,
# paths given as src/main/java/...; optional grep patterns keep only matching error lines (paths or text).
# Usage: tools/errors.sh NAME [PATTERN...]      (NAME picks /tmp/build-NAME, so builds don't collide)
set -u
cd "$(dirname "$0")/.."
name=${1:-dev}; shift || true
out=/tmp/build-$name
mvn -B -q -o compile -Dbuild.dir=$out > $out.log 2>&1
python3 - "$out" "$@" <<'P'
import re, sys
out, pats = sys.argv[1], sys.argv[2:]
log = open(out + '.log', errors='replace').read()
log = log.replace(out + '/src/', 'src/main/java/')
blocks, seen = [], set()
for m in re.finditer(r'^\[ERROR\] (\S+\.java:\[\d+,\d+\] .*(?:\n(?!\[)(?:.*))*)', log, re.M):
    b = m.group(1).rstrip()
    if b in seen: continue
    seen.add(b)
    if not pats or any(re.search(p, b) for p in pats): blocks.append(b)
other = [l for l in log.splitlines() if l.startswith('[ERROR]') and '.java:[' not in l and 'COMPILATION ERROR' not in l][:15]
print('\n'.join(blocks))
print(f'# {len(blocks)} errors shown, {len(seen)} in all', file=sys.stderr)
if not seen and other: print('\n'.join(other))
P
