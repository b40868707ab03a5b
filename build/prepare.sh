#!/usr/bin/env bash
# Prepares the Android parts of the Maven build (run by the pom in the initialize phase):
#  1. links src/main/java, less the files named in build/excluded.txt, into $A/src (the compilers' source root);
#  2. puts the classes of each unpacked AAR (classes.jar, libs/*.jar) into target/classes for the compilers and the tests;
#  3. links src/main/res and the libraries' res/ with Debian's aapt into R.java files ($A/r) and a resource apk
#     ($A/resources.ap_) that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
A=${1:-$base/target/android}
mkdir -p "$A" "$base/target/classes"

# 1. sources
rm -rf "$A/src"
cp -al "$base/src/main/java" "$A/src"
{ grep -v -E '^\s*(#|$)' "$base/build/excluded.txt" || true; } | sed 's#^src/main/java/##' | (cd "$A/src" && xargs -r rm -f --)

# 2. AAR classes
for f in "$A"/aar-files/*.aar; do
  d="$A/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done
if [ ! -f "$A/aars.stamp" ] || [ -n "$(find "$A/aars" -maxdepth 1 -newer "$A/aars.stamp" -print -quit)" ]; then
  for jar in "$A"/aars/*/classes.jar "$A"/aars/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$base/target/classes" || [ $? = 11 ]
  done
  touch "$A/aars.stamp"
fi

# 3. resources
python3 "$base/build/libres.py" "$A"
fw=/usr/share/android-framework-res/framework-res.apk
pkgs=$(cat "$A/libres/packages.txt" "$base/build/r-packages.txt" | grep -v '^#' | sort -u | paste -sd: -)
args=()
for d in "$A"/libres/res/*; do args+=(-S "$d"); done
rm -rf "$A/r" && mkdir -p "$A/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -A "$base/src/main/assets" -S "$base/src/main/res" "${args[@]}" -I "$fw" -J "$A/r" --extra-packages "$pkgs" -F "$A/resources.ap_"

# 4. native library lame_lib (lenovo.sport.lame.NativeLib), JNI over Debian's libmp3lame (libmp3lame-dev);
#    the tests find it through java.library.path (surefire argLine)
nat="$base/target/native"
if [ ! -f "$nat/liblame_lib.so" ] || [ "$base/src/main/cpp/lame_lib.c" -nt "$nat/liblame_lib.so" ]; then
  jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  mkdir -p "$nat"
  gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" "$base/src/main/cpp/lame_lib.c" -lmp3lame -o "$nat/liblame_lib.so"
fi
