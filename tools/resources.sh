#!/usr/bin/env bash
# Build step (generate-sources): puts each AAR's classes.jar on the class path (unpacked into the
# output folders), links src/main/res with every AAR's res/ through Debian's aapt into the R classes
# and a resource table, tells Robolectric where that table is, and builds the native stand-ins.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/native
res_args=() pkgs=()
for a in $T/aar/*.aar $T/aar-test/*.aar; do
  [ -d "${a%.aar}" ] || unzip -qo "$a" -d "${a%.aar}"
done
for d in $T/aar/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for d in $T/aar-test/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/test-classes
done
extra=$(IFS=:; echo "com.sylera.ishow${pkgs:+:${pkgs[*]}}")
mkdir -p $T/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A $T/assets --extra-packages "$extra" -I $FRAMEWORK -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(readlink -f $T)/resources.ap_
android_merged_assets=$(readlink -f $T)/assets
android_custom_package=com.quanenix.play
P
# Native stand-ins (stubs/native): the JNI libraries the first commit loads, for this machine.
if ls stubs/native/*.c >/dev/null 2>&1; then
  jh=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  for c in stubs/native/*.c; do
    gcc -shared -fPIC -O1 -I"$jh/include" -I"$jh/include/linux" -o "$T/native/lib$(basename "$c" .c).so" "$c"
  done
fi
# The first commit's sources less the files left out of the build (build/excluded.txt, one path a line).
find src/main/java -name '*.java' | sed 's|^src/main/java/||' | sort | comm -23 - <(grep -v '^#' build/excluded.txt | sort) \
  > $T/sources.txt
rm -rf $T/src
python3 -c '
import os, sys
t, root = sys.argv[1], os.path.abspath("src/main/java")
for f in open(t + "/sources.txt").read().split():
    os.makedirs(os.path.dirname(t + "/src/" + f), exist_ok=True)
    os.symlink(root + "/" + f, t + "/src/" + f)' "$T"
touch $T/generated-sources/r/com/quanenix/play/R.java
