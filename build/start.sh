#!/usr/bin/env bash
# The start: builds, then runs the app under Robolectric from its launcher activity (StartHost),
# with the shop server stand-in on a free local port. Actions come from standard input (README).
set -euo pipefail
start_dir=$PWD
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2
cd target
exec java -Xmx2g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Dscreens.dir=screens -Dstart.dir="$start_dir" \
  -cp "test-classes:classes:$(cat test-classpath.txt)" org.junit.runner.JUnitCore com.zalrimex.app.StartHost
