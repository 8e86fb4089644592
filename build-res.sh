#!/usr/bin/env bash
# Unpacks the AAR dependencies into the class output and builds R and the resource package with aapt.
# Usage: build-res.sh TARGET_DIR (run by Maven in generate-sources).
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=(com.dravevel.mvvm)
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
    done
    if [ -d "$d/res" ]; then
      # aapt 1 reads neither aapt2's bare <id/> items, nor format= on android: attrs, nor forward @id/ uses.
      find "$d/res" -name '*.xml' -exec perl -pi \
        -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="$1"/>|g;' \
        -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="$1"|g; s|<attr name="(android:[^"]*)" format="[^"]*"|<attr name="$1"|g;' \
        -e 's|"\@id/|"\@+id/|g' {} +
    fi
  fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" \
  -A "$B/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.dailybooster.cleaner
P
