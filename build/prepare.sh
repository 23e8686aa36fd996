#!/bin/bash
# Unzips the dependencies' aars (Maven puts none on a class path), puts their classes beside the
# app's, and runs Debian's aapt over the app's and the aars' resources: R for the app, the base
# library, the vendored IM UI and each aar with resources, and target/resources.ap_ for Robolectric.
set -e
target="$1"; src="$2"
aars="$target/aars"; unz="$target/aar"
mkdir -p "$unz" "$target/classes" "$target/test-aar-classes" "$src"
res_args=(); packages="com.base.library:com.hyphenate.easeui"
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$unz/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    fi
    case "$name" in
        androidx.*) out="$target/test-aar-classes" ;;   # test-only aars (Robolectric's)
        *) out="$target/classes" ;;
    esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    case "$name" in androidx.*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        packages="$packages:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -J "$src" -M src/main/AndroidManifest.xml -S src/main/res \
    "${res_args[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" -F "$target/resources.ap_"
