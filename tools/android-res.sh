#!/usr/bin/env bash
# Build step (called by Maven at generate-sources): unpacks the AARs that Maven copied into
# $B/aar, puts their classes on the class path ($B/classes), and runs Debian's aapt over the app's
# and the libraries' resources to make R classes and the resource package Robolectric reads.
set -euo pipefail
B=$(realpath -m "$1"); cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/aars" "$B/classes" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
res=(); pkgs=(com.common.ads com.facebook)
for aar in "$B"/aar/*.aar; do
  d="$B/aars/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$B/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'; done
    # aapt 1 rejects the short <id name="x"/> tag
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name="([^"]*)"( *)\/>/<item type="id" name="\1"\2\/>/g' {} + 2>/dev/null || true
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res[@]}" --extra-packages "$extra" -J "$B/generated-sources/r" \
  -F "$B/resources.ap_" -A src/main/assets
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.brarora.chargingshow
PROPS
