#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) beside the backend replacement, prints the
# screen it reaches and writes target/start-screen.png. --login: start with a stored login.
set -euo pipefail
cd "$(dirname "$0")/.."
login=false
[ "${1:-}" = "--login" ] && login=true
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.login=$login \
  -Dsurefire.printSummary=false -DtrimStackTrace=true
