#!/usr/bin/env bash
# Packages src/main/res and the manifest with Debian's aapt into target/resources.ap_ for Robolectric,
# and fails when the R that aapt assigns differs from src/main/java/com/alratia/xmcs/R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -d src/main/res ] || { echo "resources.sh: no src/main/res yet, skipped"; exit 0; }
out=target/aapt
rm -rf "$out" && mkdir -p "$out/gen" target/test-classes/com/android/tools
aapt package -m -f -M src/main/AndroidManifest.xml -S src/main/res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J "$out/gen"
ids() { grep -o 'int [A-Za-z0-9_]*=0x[0-9a-f]*' "$1" | sort; }
if ! diff <(ids src/main/java/com/alratia/xmcs/R.java) <(ids "$out/gen/com/alratia/xmcs/R.java") > "$out/r.diff"; then
  echo "resources.sh: the R that aapt makes differs from R.java:"; head -40 "$out/r.diff"; exit 1
fi
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.alratia.xmcs
PROPS
