#!/usr/bin/env bash
# Android part of the Maven build (generate-sources), as an Android Gradle build would do it:
#  - unpacks every AAR (target/aar-files) and puts its classes on the class path: main AARs into
#    target/classes, the test-only ones (androidx.test) into target/test-classes;
#  - runs Debian's aapt over src/main/res and the AARs' res/ folders: it writes R for
#    com.ms.jalneLixSDK and for each AAR's package (target/generated-sources/r) and packages
#    the binary resource file that Robolectric reads (target/resources.ap_);
#  - writes com/android/tools/test_config.properties, which points Robolectric at them.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" \
  "$target/robolectric-config/com/android/tools" "$target/assets"

res_args=()
packages=()
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar="$target/aar/$name/"
  mkdir -p "$aar" && (cd "$aar" && unzip -qo "$file" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
  dest="$target/classes"
  case "$name" in monitor-*|espresso-*) dest="$target/test-classes";; esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && (cd "$dest" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ])
  done
  if [ -d "$aar/res" ]; then
    # aapt (v1) knows ids only as <item type="id">, not as the newer <id> tag.
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res_args+=(-S "$aar/res")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --custom-package com.ms.jalneLixSDK \
  ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"

cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.ms.jalneLixSDK
PROPS
