#!/usr/bin/env bash
# Unpack AARs (Maven has no 'aar' unarchiver) and put their classes on a class path directory.
# usage: unpack-aars.sh <list-file from dependency:build-classpath> <unpack-dir> <classes-dir>
set -euo pipefail
list=$1 unpack=$2 classes=$3
mkdir -p "$unpack" "$classes"
IFS=: read -r -a aars < "$list" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  d=$unpack/$(basename "$aar" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    touch "$d/.unpacked"
  fi
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
done
exit 0
