#!/usr/bin/env bash
# Builds, starts the backend replacement and launches the app under Robolectric from its launcher
# intent; prints the screen reached and saves target/screen.png.
# Usage: ./start.sh [phone:password]     e.g. ./start.sh 13800000001:123456
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Daccount="${1:-}" "${@:2}" 2>&1 \
  | grep -E '^(Screen|Texts|Picture|\[SMS\])|ERROR|FAIL' || true
