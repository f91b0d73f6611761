#!/usr/bin/env bash
# Start command: builds the app, starts the content-server stand-in (stubs/server) and runs the app in its
# host, Robolectric (src/test/java/com/brarora/chargingshow/StartApp.java), printing each screen it reaches.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-18099}
java stubs/server/ContentServer.java "$port" > "${TMPDIR:-/tmp}/chargingshow-server.log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dchargingshow.port="$port" \
  -Dsurefire.useFile=false -DtrimStackTrace=true -Dstyle.color=never 2>&1 \
  | sed 's/\x1b\[[0-9;]*m//g' | grep -vE '^\[(INFO|WARNING)\]|^INFO: |okhttp3.internal.platform.Platform log'
