#!/usr/bin/env bash
# The resource step: unzips each aar copied to target/aars, puts its classes into target/classes,
# and runs aapt over the app's res (first) and the aars' res to make R and target/resources.ap_.
set -euo pipefail
target=$1
framework=$2
aars=$target/aars
out=$target/aar-unpacked
rdir=$target/generated-sources/r
mkdir -p "$out" "$rdir" "$target/classes"
db=src/main/assets/databases/mywork.db
if [ ! -f "$db" ] || [ src/main/sql/mywork.sql -nt "$db" ]; then
  mkdir -p "$(dirname "$db")"; rm -f "$db"
  python3 -c 'import sqlite3, sys; c = sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1], encoding="utf-8").read()); c.commit()' src/main/sql/mywork.sql "$db"
fi
res_args=(-S src/main/res)
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'; fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then packages+=("$pkg"); fi
  # androidx res clashes with the support libraries' attrs: keep its classes and package only
  case "$name" in androidx.*) continue;; esac
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets \
  "${res_args[@]}" -I "$framework" -J "$rdir" -F "$target/resources.ap_" --extra-packages "$extra"
