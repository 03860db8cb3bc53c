#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric:   ./build.sh  (Maven options may follow: -Dtest=...)
# Starts the app under Robolectric (with the stand-in server): ./build.sh start
# Maven puts no AAR's classes on a class path, so this script first copies the AARs, merges their classes
# into target/libs/android-libs.jar (the pom's android-libs profile puts it on the class path), runs aapt for
# R and the resource table, writes Robolectric's test_config.properties, and then runs Maven.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

prepare() {
  rm -rf $T/aars $T/libs $T/generated-sources/r $T/test-config
  mvn -q -B dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=$T/aars
  mkdir -p $T/libs/classes
  local res=() pkgs=()
  for aar in $T/aars/*.aar; do
    local d=${aar%.aar}
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/libs/classes -x 'META-INF/*'
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 reads ids only as <item type="id" .../>
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
  (cd $T/libs/classes && jar cf ../android-libs.jar .)
  rm -rf $T/libs/classes
  mkdir -p $T/generated-sources/r $T/test-config/com/android/tools
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I $FRAMEWORK \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $T/generated-sources/r -F $T/resources.ap_
  cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zalteto.mobile
PROPS
}

prepare
if [ "${1:-}" = start ]; then
  mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
else
  mvn -B test "$@"
fi
