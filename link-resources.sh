#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks each AAR that copy-dependencies put in
# target/aars into its own folder, puts its classes on the class path (test-only ones on the
# test class path) and links the app's resources with theirs into R classes and resources.ap_,
# which Robolectric loads through test_config.properties.
set -e
T=target
rm -rf $T/aar $T/assets
mkdir -p $T/aar $T/classes $T/test-classes $T/r $T/assets $T/test-classes/com/android/tools
cp -r src/main/assets/. $T/assets/
res=''; pkgs=''
for a in $T/aars/main/*.aar $T/aars/test/*.aar; do
  [ -f "$a" ] || continue
  case $a in */test/*) out=$T/test-classes;; *) out=$T/classes;; esac
  d=$T/aar/$(basename "$a" .aar)
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $out -x 'META-INF/*'; fi
  done
  case $a in */test/*) continue;; esac
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." $T/assets/; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res -A $T/assets \
  -J $T/r -F $T/resources.ap_ --extra-packages "${pkgs#:}"
printf 'android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\nandroid_custom_package=zalnetra.geensl.jobsyeeur\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/assets" "$PWD/$T/resources.ap_" \
  > $T/test-classes/com/android/tools/test_config.properties
