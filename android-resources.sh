#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class paths, then has aapt make
# R (for the app and for each library package) and the resources APK that Robolectric reads.
set -eu
cd "$(dirname "$0")"
t=target
rm -rf $t/aar/x $t/generated-sources/r
mkdir -p $t/aar/x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
packages=()
for aar in $t/aar/main/*.aar $t/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    into=$t/classes
    if [ "$aar" != "$t/aar/main/$name.aar" ]; then
        # Test-only AARs (androidx.test) go on the test class path alone.
        [ -f "$t/aar/main/$name.aar" ] && continue
        into=$t/test-classes
    fi
    x=$t/aar/x/$name
    unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$into"
    done
    if [ "$into" = $t/classes ]; then
        [ -d "$x/res" ] && res+=(-S "$x/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=emoicons.com.slides
EOF
