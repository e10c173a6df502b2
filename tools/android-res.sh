#!/usr/bin/env bash
# Android build step for Maven (run by exec-maven-plugin at generate-sources).
# Takes the build folder (default target). Unzips each AAR that Maven copied to target/aars: its classes.jar into target/classes, its res
# beside it. Then Debian's aapt builds the app's and the AARs' resources into R classes for every
# package and target/resources.ap_, which Robolectric loads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
build=${1:-target}
rm -rf $build/aar $build/generated-sources/r
mkdir -p $build/aar $build/classes $build/generated-sources/r $build/test-classes/com/android/tools
res=()
pkgs=()
for aar in $build/aars/*.aar; do
    d=$build/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -qo "$d/classes.jar" -d $build/classes
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt 1 doesn't know aapt2's <id name="x"/> shorthand
        { grep -rlZ '<id name=' "$d/res" || true; } | xargs -0r sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g'
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $build/generated-sources/r -F $build/resources.ap_
cat > $build/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $build/resources.ap_)
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.alrovia.videoview
PROPS
