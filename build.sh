# Builds the app, then runs its test under Robolectric.
set -e
C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p b/a b/g b/c/com/android/tools
npm ci
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=b
java -jar b/ivy-2.5.2.jar -warn -ivy ivy.xml -retrieve 'b/l/[artifact]-[revision].[ext]'
for f in b/l/*.aar; do
  d=b/a/$(basename $f .aar); unzip -qo $f -d $d
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  [ -d $d/res ] && S="$S -S $d/res"
done
sed -i 's/<id /<item type="id" /' b/a/*/res/values/values.xml
L=$(echo b/l/*.jar b/a/*/classes.jar | tr ' ' :)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S -A src/main/assets -A $C/assets \
  -I b/l/android-all-*.jar -J b/g -F b/app.ap_ --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d b/c -cp $L $(find src $C/java b/g -name '*.java')
printf 'android_resource_apk=%s/b/app.ap_\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\n' $PWD $PWD >b/c/com/android/tools/test_config.properties
java -cp b/c:$L org.junit.runner.JUnitCore com.pritevik.app.MainActivityTest
