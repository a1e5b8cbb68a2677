#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin) after the AARs are copied to target/aar: puts each AAR's classes
# on the class path (androidx.test's on the test class path only), then links the app's resources
# with the AARs' through Debian's aapt into R.java and target/app.ap_, and tells Robolectric where
# that resource file is.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
rm -rf "$target/aar-x" "$target/generated-sources/r"
mkdir -p "$target/aar-x" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
res=() packages=()
for aar in "$target"/aar/*.aar; do
  dir=$target/aar-x/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$dir"
  case $aar in */androidx.test.*) classes=$target/test-classes ;; *) classes=$target/classes ;; esac
  unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pridara.Escapistes2Guide
PROPERTIES
