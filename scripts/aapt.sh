#!/usr/bin/env bash
# Makes R for the app and for every unpacked AAR library, and the resource apk that Robolectric reads,
# with Debian's aapt against Debian's framework-res.apk.
# Usage: scripts/aapt.sh <build dir> (the pom copies the AARs to <build dir>/aar-files; each is unpacked
# into <build dir>/aars/<name>, whose classes.jar the pom puts into the classes)
set -euo pipefail
out=$1
for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "$f"); }
done
res=() pkgs=()
for aar in "$out"/aars/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/mybasket.ap_"
