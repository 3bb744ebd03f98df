#!/bin/bash
# 解包 AAR（classes.jar 合并到 aar-classes），再由 Debian 的 aapt 编译资源并生成 R
set -e
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/aar" "$target/aar-classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
packages="com.draromex.caicilib:com.draromex.userlib:com.draromex.utillib:com.draromex.zcpagelib"
for aar in "$target"/aars/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes"
        done
        # aapt v1 不接受 declare-styleable 里带 format 的 android: 属性
        [ -d "$dir/res" ] && find "$dir/res" -path '*values*' -name '*.xml' -exec perl -pi -e 's/(<attr [^>]*?)\s*format="[^"]*"([^>]*?name="android:)/$1$2/g; s/(<attr [^>]*?name="android:[^"]*"[^>]*?)\s*format="[^"]*"/$1/g' {} +
    fi
    package="$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
    packages="$packages:$package"
done
res=(-S "$root/src/main/res")
for first in material constraintlayout appcompat; do
    for dir in "$target"/aar/"$first"-[0-9]*; do [ -d "$dir/res" ] && res+=(-S "$dir/res"); done
done
for dir in "$target"/aar/*; do
    case "$(basename "$dir")" in material-[0-9]*|constraintlayout-[0-9]*|appcompat-[0-9]*) continue;; esac
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.elrera.nibiwocai
PROPS
