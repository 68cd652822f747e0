#!/usr/bin/env bash
# Quick javac check of some files against the whole tree, without Maven (for parallel work):
#   bash build/check.sh path/A.java path/B.java ...
# Needs one earlier `mvn compile` (AAR and Kotlin classes in target/classes, target/cp.txt).
# Errors in other files that javac reads on the way are printed too; look at your own.
base=$(cd "$(dirname "$0")/.." && pwd); out=$(mktemp -d)
javac -nowarn -encoding UTF-8 -proc:none -implicit:none -Xmaxerrs 500 -d "$out" \
  -cp "$base/target/classes:$(cat "$base/target/cp.txt")" \
  -sourcepath "$base/src/main/java:$base/stubs/android:$base/target/generated-sources/r" "$@" 2>&1 | grep -v '^Note:'
rm -rf "$out"
