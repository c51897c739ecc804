#!/usr/bin/env bash
# Run by Maven: unpacks the AndroidX AARs into target/classes, makes R and the resources with aapt,
# and tells Robolectric where the manifest and resources are.
set -e
cd target
mkdir -p classes/com/android/tools r
res=() packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    if [ -d "$dir/res" ]; then
        sed -i 's|<id name=\("[^"]*"\)/>|<item type="id" name=\1/>|' "$dir"/res/values/values.xml 2>/dev/null || true
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
manifest=$PWD/../src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$manifest" -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$manifest" "$PWD/resources.apk" \
    > classes/com/android/tools/test_config.properties
