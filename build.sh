#!/bin/bash
# Builds the app, then launches MainActivity under Robolectric in its test.
set -e
npm ci
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main
T=target
rm -rf $T/aar $T/res $T/gen $T/classes
mkdir -p $T/aar $T/res $T/classes/com/android/tools
for a in $T/dependency/*.aar; do
  n=$T/aar/$(basename $a .aar)
  unzip -qo $a -d $n
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
  [ ! -d $n/res ] || aapt2 compile --dir $n/res -o $T/res/$(basename $n).zip
done
aapt2 compile --dir $C/res -o $T/res/capacitor.zip
aapt2 compile --dir src/main/res -o $T/res/app.zip
CP=$(echo $T/dependency/*.jar $T/aar/*/classes.jar | tr ' ' :)
aapt2 link -o $T/app.apk -I $T/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} \
  -A src/main/assets -A $C/assets $T/res/*.zip
javac -nowarn -d $T/classes -cp $CP $(find $C/java $T/gen src -name '*.java')
echo android_resource_apk=$T/app.apk > $T/classes/com/android/tools/test_config.properties
java -cp $T/classes:src/test/resources:$CP org.junit.runner.JUnitCore mobi.ralvenex.jroc7xoticbl.MainActivityTest
