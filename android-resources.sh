#!/usr/bin/env bash
# Run by the build (pom.xml): unpacks the AARs, then makes R and the resource package with aapt.
set -eu
cd target
mkdir -p r classes test-classes
packages=() res=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    case $aar in
        # Robolectric's own AARs: for the tests only.
        aar/androidx.*) unzip -qo "$dir/classes.jar" -d test-classes ;;
        *)  unzip -qo "$dir/classes.jar" -d classes
            [ -d "$dir/res" ] && res+=(-S "target/$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")") ;;
    esac
done
cd ..
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -S src/main/res "${res[@]}"
