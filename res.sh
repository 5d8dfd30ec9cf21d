#!/usr/bin/env bash
# Links the app's resources with its AAR libraries' into target/res.apk with Debian's aapt, and puts the
# AARs' classes and the libraries' R classes (made from that apk's ids) into the folder $2.
# $1: the class path, AARs included, that maven-dependency-plugin's build-classpath lists.
set -euo pipefail
t=$PWD/target out=$2
rm -rf "$t/aar" "$t/r" "$out" && mkdir -p "$t/aar" "$t/r" "$out"
res=() pkgs=()
IFS=: read -ra paths <<< "$1"
for f in "${paths[@]}"; do
  [[ $f == *.aar ]] || continue
  d=$t/aar/$(basename "$f" .aar) && mkdir "$d" && (cd "$d" && jar xf "$f")
  [ ! -f "$d/classes.jar" ] || (cd "$out" && jar xf "$d/classes.jar")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  [ -d "$d/res" ] || continue
  # Debian's aapt reads a bare <id/> only in the <item type="id"/> form
  find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/res.apk" -J "$t/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# the app's own R is the committed one
find "$t/r" -name R.java ! -path '*/hmc/mosaic/*' -print0 | xargs -0 javac -nowarn -d "$out"
