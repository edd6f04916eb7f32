#!/bin/sh
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks each AAR that
# maven-dependency-plugin copied to target/aars into its own folder, unzips its classes onto the
# class path (androidx.test's onto the test class path), and makes R and the resource package
# target/app.ap_ with Debian's aapt. Robolectric reads that package through test_config.properties.
set -e
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar
RES=""
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  rm -rf "$d"
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  case $n in
    androidx.test*) out=$T/test-classes ;;
    *) out=$T/classes ;;
  esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out"
  done
  [ -d "$d/res" ] && RES="$RES -S $d/res"
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/app.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.fragment:android.support.coreui:android.support.coreutils
printf "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=velrolin.myapplication\n" "$(pwd)/$T/app.ap_" "$(pwd)/src/main/AndroidManifest.xml" \
  > $T/test-classes/com/android/tools/test_config.properties
