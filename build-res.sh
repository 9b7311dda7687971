#!/bin/bash
# Run by Maven (antrun) in target/: unpacks the AARs that copy-dependencies left in aars/, puts their
# classes on the class path, then has Debian's aapt build R and the resource table Robolectric reads.
set -e
framework_res=$1
res=; pkgs=
for a in aars/*/*.aar; do
  d=${a%.aar}; out=classes; [[ $a == aars/test/* ]] && out=test-classes
  rm -rf "$d"; unzip -qo "$a" -d "$d"; mkdir -p $out
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
  [ $out = classes ] || continue
  [ ! -d "$d/res" ] || res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I "$framework_res" -J generated-sources/r --extra-packages "${pkgs#:}" -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dalsavex.coer\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
