#!/usr/bin/env bash
# The build's Android step (run by Maven at generate-sources): unpacks each AAR
# that maven-dependency-plugin copied to target/aar, puts its classes into
# target/classes, runs Debian's aapt over the app's and the AARs' resources to
# make R and target/resources.ap_, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/unpacked" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

packages="com.nj.baijiayun.basic com.nj.baijiayun.module_common com.nj.baijiayun.module_public"
packages="$packages com.nj.baijiayun.module_main com.nj.baijiayun.module_course com.nj.baijiayun.module_download"
packages="$packages com.nj.baijiayun.sdk_player com.example.module_live com.example.lib_mplayer"
packages="$packages com.example.module_html com.baijiayun.groupclassui"
resdirs=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/unpacked/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        if [ -s "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$T/classes" -x "META-INF/*" || [ $? = 1 ]; fi
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'
        done
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done

# The manifest's placeholder ${appScheme}, the app's link scheme: the one StartTypeClassUtil checks
# every link for, taken from the code.
scheme=$(sed -n 's/.*msgNotificationUrl\.contains("\([^"]*\)").*/\1/p' \
    src/main/java/com/nj/baijiayun/module_public/helper/videoplay/StartTypeClassUtil.java)
sed "s/\${appScheme}/$scheme/" src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$T/AndroidManifest.xml" -S src/main/res "${resdirs[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(echo $packages | tr ' ' ':')"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/$T/AndroidManifest.xml
PROPS
