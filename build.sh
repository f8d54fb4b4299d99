#!/usr/bin/env bash
# Builds the app and runs its tests: installs what the build needs from Debian when it is missing
# (aapt, the framework resources it links against, unzip), then runs Maven.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
    apt-get update -qq
    apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mvn -B "$@" test
