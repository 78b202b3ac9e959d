#!/usr/bin/env bash
# Build step run by Maven (generate-sources): links the app's resources with those of the AARs
# that build/aars unpacked, through Debian's aapt (R classes and the resource package
# that Robolectric loads), writes Robolectric's test_config.properties and builds the "keys"
# stand-in library (stubs/keys) with the machine's gcc.
set -euo pipefail
base=$1
target=$2
aars=$3

res_args=()
pkgs=()
for d in "$aars"/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/app.ap_"

conf=$target/robolectric-config/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.PITB.kpinspection
PROPS

java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libkeys.so" "$base/stubs/keys/keys.c"
