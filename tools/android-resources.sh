#!/bin/bash
# Build step (generate-sources): unpacks the AARs that copy-dependencies put in target/aar, merges their
# classes into target/classes (test-only AARs into target/test-classes), runs aapt to make R and
# target/resources.ap_, and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T="$PWD/target"
mkdir -p "$T/classes" "$T/aar-classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-x"
RES_ARGS=()
PKGS=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  out="$T/aar-classes"
  case "$name" in androidx.test*) out="$T/test-classes";; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then
    PKGS+=("$pkg")
    # the AndroidX 1.0 AARs repeat the support library's resources: their R comes from those
    case "$name" in androidx.*) ;; *) [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res");; esac
  fi
done
cp -a "$T/aar-classes/." "$T/classes/"
PKGS+=(com.android.databinding.library com.ralrora.yaymodule com.ralrora.im com.project.snqu.share)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
mkdir -p src/main/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$EXTRA"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ralrora.v6
PROPS
