#!/bin/bash
set -e
t=target m=src/main c=node_modules/@capacitor/android/capacitor/src/main p=com.getcapacitor.android
npm i --no-save @capacitor/android@6.2.1
java -jar /usr/share/java/ivy.jar -warn -retrieve "$t/lib/[artifact]-[revision].[ext]"
mkdir -p $t/{aar,res,gen}
for a in $t/lib/*.aar; do
  d=$t/aar/${a##*/}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d $t/classes
  p=$p:$(grep -Po 'package="\K[^"]*' $d/AndroidManifest.xml)
done
for d in $c/res $m/res $t/aar/*/res; do aapt2 compile --dir $d -o $t/res/$((i++)).zip; done
awk -F'[ ;]+' '/ class /{k=$6} /0x/{if (k == "style") gsub("_", ".", $5); print "app.offdays.crew:" k "/" $5 " = " $7}' \
  $m/java/app/offdays/crew/R.java > $t/ids.txt
aapt2 link -o $t/app.apk -I $t/lib/android-all* --manifest $m/AndroidManifest.xml -A $m/assets -A $c/assets \
  --stable-ids $t/ids.txt --min-sdk-version 22 --target-sdk-version 34 --java $t/gen --custom-package ${p/:/ --extra-packages } $t/res/*
javac -d $t/classes -cp "$t/classes:$t/lib/*" $(find $c/java $t/gen src -name '*.java')
java -cp "$t/classes:$t/lib/*:src/test/resources" org.junit.runner.JUnitCore app.offdays.crew.MainActivityTest
