#!/bin/bash
# Run by the build in target/: unpacks the AARs that Maven copied into aars/ (the app's) and
# test-aars/ (the tests'), puts their classes on the class path, and links the app's and the
# libraries' resources with aapt into R classes (gen/) and the resource apk that Robolectric reads.
set -e
basedir=$1
rm -rf aar gen; mkdir -p aar gen classes test-classes/com/android/tools
packages=; res=
for f in aars/*.aar test-aars/*.aar; do
  name=$(basename $f .aar); out=classes
  if [ $f = test-aars/$name.aar ]; then [ ! -f aars/$name.aar ] || continue; out=test-classes; fi
  d=aar/$name; mkdir -p $d; (cd $d; jar xf ../../$f)
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || (cd $out; jar xf ../$j); done
  [ $out = classes ] || continue
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  if [ -d $d/res ]; then
    # aapt v1 takes <item type="id"> where newer tools wrote <id>.
    [ ! -f $d/res/values/values.xml ] || sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml
    res="$res -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages ${packages#:} -M $basedir/src/main/AndroidManifest.xml \
  -S $basedir/src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.pridario.Pick3Super\n' \
  $PWD/resources.ap_ $basedir/src/main/AndroidManifest.xml > test-classes/com/android/tools/test_config.properties
