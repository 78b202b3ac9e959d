#!/usr/bin/env bash
# Unpacks each AAR that the dependency plugin copied into <target>/aars/<name>, and rewrites the
# <id name="x"/> values that Debian's aapt rejects as <item type="id" name="x"/>.
set -euo pipefail
target=$1
aars=$target/aars
mkdir -p "$aars"
for f in "$target"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  if [ ! -d "$aars/$n" ] || [ "$f" -nt "$aars/$n" ]; then
    rm -rf "${aars:?}/$n" && mkdir -p "$aars/$n" && (cd "$aars/$n" && unzip -o -q "$f")
  fi
done
{ grep -rl "<id name=" "$aars"/*/res/values* 2>/dev/null || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
