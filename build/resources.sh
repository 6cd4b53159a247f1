#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes.jar into target/classes, res/ for aapt),
# then compiles src/main/res with Debian's aapt: R.java for the app and every library R package,
# and the resource APK that Robolectric loads (see src/test/resources/com/android/tools).
set -euo pipefail
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r
res_args=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
libs=android.support.v7.appcompat:android.support.design:android.support.compat:android.support.mediacompat
libs=$libs:android.support.transition:android.support.coordinatorlayout:android.support.v7.recyclerview
libs=$libs:android.support.v7.cardview:android.support.constraint:android.support.v4:android.support.coreui
libs=$libs:android.support.coreutils:android.support.fragment:android.support.graphics.drawable
libs=$libs:android.support.asynclayoutinflater:android.support.customview:android.support.drawerlayout
libs=$libs:android.support.loader:android.support.slidingpanelayout:android.support.swiperefreshlayout
libs=$libs:android.support.v7.viewpager
own=com.chad.library:org.litepal:com.dravevel.netutildemo:com.android.daqsoft.videocall
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages $libs:$own \
  -F $T/resources.ap_
