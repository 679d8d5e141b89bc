#!/usr/bin/env bash
# Starts the app under its host: builds it, starts the server stand-in on 127.0.0.1 with its data
# file, and runs the host launcher (src/launcher) under Robolectric with classroom.server pointing
# at the server. It prints the resumed screen's text and writes its picture to target/screen.png;
# the server's console (with the SMS codes it "sends") goes to target/server.log.
#   bash scripts/start.sh [--tap TEXT]... [LINK]
# --tap taps the view showing TEXT once the screens settle (repeatable, in order); LINK starts the
# app with a deep link as its intent data. PORT picks the server's port (8765).
set -euo pipefail
cd "$(dirname "$0")/.."
taps=""
link=""
while [ $# -gt 0 ]; do
    case "$1" in
        --tap) taps="${taps:+$taps,}$2"; shift 2 ;;
        *) link="$1"; shift ;;
    esac
done
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -B -q -Dstyle.color=never test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
cp="target/test-classes:target/classes:$(cat target/classpath.txt)"
port=${PORT:-8765}
java -cp "$cp" server.ClassroomServer "$port" stubs/server/data.json >target/server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
until grep -q "classroom server on" target/server.log; do
    kill -0 $server 2>/dev/null || { cat target/server.log; exit 1; }
    sleep 0.2
done
# The host draws natively; the image compressor of a bookmark reads java.io.FileDescriptor.fd,
# which JDK 17 opens only to a command that asks.
java -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dclassroom.server="http://127.0.0.1:$port" \
    -Dlaunch.link="$link" -Dlaunch.tap="$taps" -Dlaunch.png=target/screen.png \
    -cp "$cp" org.junit.runner.JUnitCore cc.soldato.classroom.HostLauncher
