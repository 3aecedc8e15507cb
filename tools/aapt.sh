#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars, puts its classes where the compilers and tests find them, and links the app's resources with those of the unpacked AARs (target/aars/*) through Debian's aapt:
# writes R.java for the app and each library package, the resource APK, and the config through
# which Robolectric finds them. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=target/aapt
rm -rf "$out" target/generated-sources/r
mkdir -p "$out/res" target/generated-sources/r target/test-classes/com/android/tools
args=() packages=()
mkdir -p target/classes
for file in target/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=target/aars/$name
  rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "$top/$file")
  case $name in monitor|espresso-idling-resource) classes=target/test-classes ;; *) classes=target/classes ;; esac
  (cd "$classes" && jar xf "$top/$aar/classes.jar")
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$out/res/$name"
  # aapt rejects <id name="x"/> in values
  find "$out/res/$name" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  args+=(-S "$out/res/$name")
  if [ -f "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$top/$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=projekt.launcher
EOT
