#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to target/aars, puts their classes on the class
# path (target/classes, or target/test-classes for test-only ones), and links src/main/res with
# their resources through Debian's aapt: R.java for the app and each library, and the resource apk
# that Robolectric reads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
rm -rf $T/aar-exploded $T/generated-sources/aapt $T/merged-assets
mkdir -p $T/aar-exploded $T/generated-sources/aapt $T/merged-assets $T/classes $T/test-classes
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/

res_args=(-S src/main/res)
packages=()
for aar in $T/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-exploded/$name
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$T/aars/main/$name.aar" ]; then
    out=$T/classes
    if [ -d "$dir/res" ]; then
      # aapt1 does not know aapt2's <id name="x"/>
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$dir/res")
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/merged-assets/
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  else
    out=$T/test-classes
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A $T/merged-assets \
  -I "$FRAMEWORK" -J $T/generated-sources/aapt -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/merged-assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lordavo.chuanggeunion
PROPS
