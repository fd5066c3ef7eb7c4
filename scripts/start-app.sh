#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) from the manifest's launcher, with the services
# up, and reports the screen it reaches after the splash.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/services.sh start
mvn -B test -Dtest='LaunchTest#launcherShowsSplashThenOpensStartPage' | grep -E "Screen reached|Tests run:|BUILD"
