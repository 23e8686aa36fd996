#!/bin/bash
# Compiles the whole tree with no exclusions (profile "all") in a build folder of its own, so
# several people can check at once, and prints the compile errors of the files under the given
# path prefixes (all errors when none is given).  Usage: build/try.sh NAME [prefix ...]
name=${1:-try}; shift
dir=/tmp/build-$name
mvn -o -q -B -Pall compile -Dbuild.dir=$dir > $dir.log 2>&1
rc=$?
if [ $# -eq 0 ]; then grep -E '^\[ERROR\] /.*\.java' $dir.log | sed "s|^\[ERROR\] $PWD/||;s|^\[ERROR\] $dir/build-src/||"
else
  for p in "$@"; do grep -A2 -E "^\[ERROR\] ($PWD/)?($dir/build-src/)?$p" $dir.log | grep -v '^--$' ; done | sed "s|$dir/build-src/||"
fi
echo "exit $rc; full log: $dir.log"
