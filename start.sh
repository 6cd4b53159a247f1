#!/usr/bin/env bash
# Starts the app under Robolectric against the backend stand-in (see README "Start").
# Optional arguments: "slmh" (the SLMH launcher entry), then an account and a password to type on the login screen.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
java -Drobolectric.usePreinstrumentedJars=false -XX:TieredStopAtLevel=1 \
  -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=9 -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=9 -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.dravevel.Start "$@"
