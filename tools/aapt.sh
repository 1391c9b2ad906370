#!/usr/bin/env bash
# Compile the app's and the AARs' resources with aapt1 against Debian's API-29 framework-res.apk.
# Produces: target/generated-sources/r/**/R.java (app package + every AAR package with a non-empty R.txt),
#           target/aapt/resources.apk (read by Robolectric's binary-resources mode),
#           target/test-classes/com/android/tools/test_config.properties (Robolectric's build-system API).
# usage: aapt.sh <basedir> <builddir> <app-package>
set -euo pipefail
base=$1 build=$2 app_pkg=$3
framework=/usr/share/android-framework-res/framework-res.apk
aars=$build/aars               # one dir per AAR (tools/unpack-aars.sh)
out=$build/aapt
gen=$build/generated-sources/r
rm -rf "$out" "$gen"; mkdir -p "$out/ids/values" "$gen"

# AAR res dirs and R packages, in Maven's dependency order (app res comes first = wins).
res=(); pkgs=()
[ -d "$base/src/main/res" ] && res+=(-S "$base/src/main/res")
IFS=: read -r -a ordered < "$build/aars.txt" || true   # written by dependency:build-classpath
for aar in "${ordered[@]}"; do
  d=$aars/$(basename "$aar" .aar)
  [ -d "$d" ] || { echo "aapt.sh: $d missing (unpacked AAR expected)" >&2; exit 1; }
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ "$p" = "$app_pkg" ] || pkgs+=("$p")
  fi
done

# aapt1 vs. AAPT2-era library XML (edits only our unpacked copies under target/aars):
#  - <id name="x"/> is AAPT2-only      -> <item type="id" name="x"/>
#  - <attr format=".." name="android:x"/> in a declare-styleable -> drop the format (aapt1: "already defined")
find "$aars" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
#  - aapt1 rejects @id/x used before its @+id/x: pre-declare every @+id as an id resource.
{ echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$base/src/main/res" "$aars"/*/res 2>/dev/null || true; } | sort -u \
    | sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$out/ids/values/ids.xml"

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=(); [ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res[@]}" -S "$out/ids" "${assets[@]}" \
  -J "$gen" -F "$out/resources.apk" "${extra[@]}"

cfg=$build/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_custom_package=$app_pkg
PROPS
