#!/bin/bash
# The start command: builds if needed, then runs the app in Robolectric against the stand-in backend
# (src/start/java/cn/peldatra/mxpad/StartApp.java) and prints what each screen shows. Extra
# arguments go to Maven (e.g. -o).
set -o pipefail
cd "$(dirname "$0")" && mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@" 2>&1 \
    | grep -v -e '^Invalid ID' -e 'requires Java 21' -e $'^\e\[0m'
