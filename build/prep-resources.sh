#!/usr/bin/env bash
# Maven runs this at generate-sources, after the aars were copied to target/aar: their classes go
# into target/classes, and Debian's aapt compiles src/main/res with every aar's res/ into R.java
# (target/generated-sources/r) and the resource apk that Robolectric reads (target/app.ap_).
set -e
T=$PWD/target
rm -rf "$T/aarx" "$T/generated-sources/r"
mkdir -p "$T/aarx" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
S=""; P=""
for f in "$T"/aar/*.aar; do
  n=$(basename "$f" .aar); d=$T/aarx/$n; mkdir -p "$d"; (cd "$d" && unzip -qo "$f")
  # library classes go into target/classes, which javac and surefire put first on the classpath
  [ -f "$d/classes.jar" ] && (cd "$T/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*' >/dev/null 2>&1)
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
P=${P//:androidx.cardview/}   # androidx/cardview/R.java is a first-commit file: aapt must not write another
python3 build/normalize-aar-res.py "$T"/aarx/*/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "${P#:}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lanneza.android.lanneza\n' \
  "$T/app.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
