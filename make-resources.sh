#!/usr/bin/env bash
# Run by the Maven build before compiling: unpacks each AAR, puts its classes on the class path
# and makes R for the app and for every library from all their resources with Debian's aapt.
set -e
cd target
mkdir -p classes generated-sources/r
cd aars
for aar in *.aar; do unzip -qo "$aar" -d "${aar%.aar}"; done
# Debian's aapt reads no <id name="x"/> in values.xml.
find . -name values.xml -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
for jar in */classes.jar; do unzip -qo "$jar" -d ../classes; done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml | paste -sd:)
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml -S ../../src/main/res \
  $(for res in */res; do echo -S "$res"; done) -I /usr/share/android-framework-res/framework-res.apk \
  -J ../generated-sources/r -F ../resources.ap_ --extra-packages "$packages"
