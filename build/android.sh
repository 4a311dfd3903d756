#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: puts the classes of the AARs on the class
# paths, makes R for the app and each library with Debian's aapt, and tells Robolectric where the
# manifest and the resources are. Run by exec-maven-plugin in generate-sources, from the project.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
framework=/usr/share/android-framework-res/framework-res.apk
cd "$top"

# Each AAR unzipped once under target/aar; its jars into target/classes, or target/test-classes
# for the AARs that only the tests use.
mkdir -p "$target/aar" "$target/classes" "$target/test-classes"
main=$(tr ':' '\n' <"$target/aars-main.txt")
for aar in $(tr ':' '\n' <"$target/aars-test.txt"); do
  dir=$target/aar/$(basename "$aar" .aar)
  classes=$target/classes
  grep -qxF "$aar" <<<"$main" || classes=$target/test-classes
  if [[ ! -f $dir/.done ]]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # aapt v1 reads neither <id name=".."/> nor a format on an android: attribute in a styleable.
    # Nor a layout's forward @id/ reference.
    if [[ -d $dir/res ]]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$classes"
  done
done

# The app's resources, staged: aapt v1 has no navigation type, so graphs go in as xml.
rm -rf "$target/res" && mkdir -p "$target/res"
if [[ -d src/main/res ]]; then cp -r src/main/res/. "$target/res/"; fi
if [[ -d $target/res/navigation ]]; then
  mkdir -p "$target/res/xml" && mv "$target/res/navigation"/* "$target/res/xml/" && rmdir "$target/res/navigation"
fi
find "$target/res" -name '*.xml' -exec sed -i -E -e 's#@navigation/#@xml/#g' -e 's#"@id/#"@+id/#g' {} +

res_args=(-S "$target/res")
packages=()
for dir in "$target"/aar/*/; do
  [[ -f $dir/.done ]] || continue
  [[ -d $dir/res ]] && res_args+=(-S "$dir/res")
  [[ -f $dir/AndroidManifest.xml ]] && packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
r=$target/generated-sources/r
rm -rf "$r" && mkdir -p "$r" "$target/assets"
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 \
  -M src/main/AndroidManifest.xml -I "$framework" "${res_args[@]}" -A "$target/assets" \
  --custom-package com.mi.music.player.mimusic -J "$r" -F "$target/resources.ap_"
app_r=$r/com/mi/music/player/mimusic/R.java
# Each library reads its resources through its own R, the app's under its package.
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [[ $p == com.mi.music.player.mimusic ]] && continue
  mkdir -p "$r/${p//.//}"
  sed "s#^package com.mi.music.player.mimusic;#package $p;#" "$app_r" >"$r/${p//.//}/R.java"
done

# What Robolectric reads to find the app (it looks for this on the test class path).
mkdir -p "$target/test-classes/com/android/tools"
cat >"$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.mi.music.player.mimusic
EOF
