#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after copy-dependencies has put the AARs under
# target/aar/{main,test}. Maven puts no AAR on a class path, so this unpacks each AAR, puts its
# classes into target/classes (test AARs into target/test-classes), mends the three things in the
# AARs' res that Debian's aapt (v1) rejects, and makes R and target/resources.ap_ with aapt.
# Robolectric finds the manifest and the resources through test_config.properties.
set -euo pipefail
pkg="$1"
top=$(pwd)
t="$top/target"
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S "$top/src/main/res")
pkgs=()
if [ ! -f "$t/aar/unpacked/.done" ]; then
  rm -rf "$t/aar/unpacked"
  for kind in main test; do
    dest="$t/classes"; [ "$kind" = test ] && dest="$t/test-classes"
    mkdir -p "$dest"
    for aar in "$t/aar/$kind"/*/*.aar; do
      out="$t/aar/unpacked/$kind/$(basename "$aar" .aar)"
      mkdir -p "$out"
      unzip -qo "$aar" -d "$out"
      for jar in "$out/classes.jar" "$out"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
      done
      if [ -d "$out/res" ]; then
        # values: <id name="x"/> -> <item type="id" name="x"/>; no format= on android: attrs
        find "$out/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
        # layouts: an @id/ used before it is declared
        find "$out/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
    done
  done
  touch "$t/aar/unpacked/.done"
fi
for out in "$t/aar/unpacked/main"/*; do
  if [ -d "$out/res" ]; then res+=(-S "$out/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
  if [ -n "$p" ] && [ "$p" != "$pkg" ]; then pkgs+=("$p"); fi
done
gen="$t/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -I "$framework" \
  "${res[@]}" -J "$gen" --extra-packages "$extra" -F "$t/resources.ap_"
conf="$t/test-classes/com/android/tools"
mkdir -p "$conf"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$top/src/main/AndroidManifest.xml" "$t/resources.ap_" "$pkg" > "$conf/test_config.properties"
