#!/usr/bin/env bash
# The services the app and its tests use, all on this machine's loopback:
#   PostgreSQL 15 (Debian's cluster 15/main, port 5432) holding parse-server's data,
#   parse-server (services/parse-server) at the app's parse_server_url setting,
#   the weather stand-in (stubs/weather-server/server.js) at the app's weather_service_url setting.
# Usage: scripts/services.sh install|start|stop|status   (install and the PostgreSQL steps need root)
# Every step is idempotent. Pid files and logs go to services/run (SERVICES_RUN_DIR overrides);
# stop ends only the processes this script started, by the pids it wrote.
set -euo pipefail

ROOT="$(cd "$(dirname "$0")/.." && pwd)"
RUN_DIR="${SERVICES_RUN_DIR:-$ROOT/services/run}"
PARSE_DIR="$ROOT/services/parse-server"
SETTINGS="$ROOT/src/main/res/values/settings.xml"
PG_VERSION=15
PG_CLUSTER=main
PG_PORT=5432
PG_USER=parse
PG_DB=parse

setting() {
	sed -n "s|.*<string name=\"$1\"[^>]*>\(.*\)</string>.*|\1|p" "$SETTINGS"
}

PARSE_URL="$(setting parse_server_url)"             # http://localhost:1337/parse
APP_ID="$(setting parse_application_id)"
WEATHER_URL="$(setting weather_service_url)"        # http://localhost:8089/weather
PARSE_PORT="$(echo "$PARSE_URL" | sed -n 's|^http://[^:/]*:\([0-9]*\).*|\1|p')"
PARSE_MOUNT="/$(echo "$PARSE_URL" | sed -n 's|^http://[^/]*/\(.*\)$|\1|p')"
WEATHER_PORT="$(echo "$WEATHER_URL" | sed -n 's|^http://[^:/]*:\([0-9]*\).*|\1|p')"

log() { echo "services: $*"; }

as_postgres() {
	(cd /tmp && runuser -u postgres -- "$@")
}

# Reads a secret kept in the run folder, making it on first use.
secret() {
	local file="$RUN_DIR/$1"
	if [ ! -s "$file" ]; then
		(umask 077 && od -An -tx1 -N16 /dev/urandom | tr -d ' \n' >"$file")
	fi
	cat "$file"
}

# True while the node process in pid file $1 runs (a reused pid of another program does not count).
running() {
	local pid
	[ -s "$RUN_DIR/$1.pid" ] || return 1
	pid="$(cat "$RUN_DIR/$1.pid")"
	kill -0 "$pid" 2>/dev/null && tr '\0' ' ' <"/proc/$pid/cmdline" | grep -q node
}

# Waits until command "$@" succeeds, for up to 60 s.
wait_for() {
	local what="$1"
	shift
	for _ in $(seq 1 120); do
		if "$@" >/dev/null 2>&1; then
			return 0
		fi
		sleep 0.5
	done
	log "$what did not answer; see the logs in $RUN_DIR" >&2
	return 1
}

parse_health() { curl -sf "http://127.0.0.1:$PARSE_PORT$PARSE_MOUNT/health"; }
weather_answers() { curl -s -o /dev/null "http://127.0.0.1:$WEATHER_PORT/"; }
pg_ready() { pg_isready -q -h 127.0.0.1 -p "$PG_PORT"; }

install() {
	local missing=()
	command -v pg_ctlcluster >/dev/null || missing+=(postgresql)
	command -v curl >/dev/null || missing+=(curl)
	if [ ${#missing[@]} -gt 0 ]; then
		apt-get update
		DEBIAN_FRONTEND=noninteractive apt-get install -y "${missing[@]}"
	fi
	if ! pg_lsclusters -h | grep -q "^$PG_VERSION $PG_CLUSTER "; then
		pg_createcluster "$PG_VERSION" "$PG_CLUSTER"
	fi
	if [ ! -x "$PARSE_DIR/node_modules/.bin/parse-server" ]; then
		npm ci --prefix "$PARSE_DIR" --no-audit --no-fund
	fi
}

start_postgres() {
	if ! pg_ready; then
		pg_ctlcluster "$PG_VERSION" "$PG_CLUSTER" start
		touch "$RUN_DIR/postgres.started"
		wait_for PostgreSQL pg_ready
	fi
	# The role and database parse-server uses, made when missing (names and password as parameters).
	as_postgres psql -q -X -v ON_ERROR_STOP=1 -p "$PG_PORT" -v user="$PG_USER" -v pass="$(secret pg.password)" \
		-v db="$PG_DB" <<'SQL'
SELECT format('CREATE ROLE %I LOGIN', :'user') WHERE NOT EXISTS (SELECT FROM pg_roles WHERE rolname = :'user')\gexec
SELECT format('ALTER ROLE %I PASSWORD %L', :'user', :'pass')\gexec
SELECT format('CREATE DATABASE %I OWNER %I', :'db', :'user') WHERE NOT EXISTS (SELECT FROM pg_database WHERE datname = :'db')\gexec
SQL
}

start_parse() {
	if running parse-server || parse_health; then
		log "parse-server already answers at $PARSE_URL"
		return
	fi
	setsid "$PARSE_DIR/node_modules/.bin/parse-server" \
		--appId "$APP_ID" \
		--masterKey "$(secret parse.masterkey)" \
		--databaseURI "postgres://$PG_USER:$(secret pg.password)@127.0.0.1:$PG_PORT/$PG_DB" \
		--allowClientClassCreation true \
		--host 127.0.0.1 \
		--port "$PARSE_PORT" \
		--mountPath "$PARSE_MOUNT" \
		--serverURL "http://127.0.0.1:$PARSE_PORT$PARSE_MOUNT" \
		</dev/null >"$RUN_DIR/parse-server.log" 2>&1 &
	echo $! >"$RUN_DIR/parse-server.pid"
	wait_for parse-server parse_health
	log "parse-server answers at $PARSE_URL"
}

start_weather() {
	if running weather-server || weather_answers; then
		log "weather stand-in already answers at $WEATHER_URL"
		return
	fi
	setsid node "$ROOT/stubs/weather-server/server.js" "$WEATHER_PORT" \
		</dev/null >"$RUN_DIR/weather-server.log" 2>&1 &
	echo $! >"$RUN_DIR/weather-server.pid"
	wait_for "weather stand-in" weather_answers
	log "weather stand-in answers at $WEATHER_URL"
}

stop_pid() {
	local name="$1" pid
	if running "$name"; then
		pid="$(cat "$RUN_DIR/$name.pid")"
		kill "$pid"
		for _ in $(seq 1 20); do
			kill -0 "$pid" 2>/dev/null || break
			sleep 0.5
		done
		kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
		log "stopped $name ($pid)"
	fi
	rm -f "$RUN_DIR/$name.pid"
}

mkdir -p "$RUN_DIR"
case "${1:-}" in
install)
	install
	;;
start)
	start_postgres
	start_parse
	start_weather
	;;
stop)
	stop_pid weather-server
	stop_pid parse-server
	# PostgreSQL is stopped only when this script started it.
	if [ -e "$RUN_DIR/postgres.started" ]; then
		pg_ctlcluster "$PG_VERSION" "$PG_CLUSTER" stop
		rm -f "$RUN_DIR/postgres.started"
		log "stopped PostgreSQL $PG_VERSION/$PG_CLUSTER"
	fi
	;;
status)
	pg_ready && log "PostgreSQL up" || log "PostgreSQL down"
	parse_health >/dev/null && log "parse-server up" || log "parse-server down"
	weather_answers && log "weather stand-in up" || log "weather stand-in down"
	;;
*)
	echo "usage: $0 install|start|stop|status" >&2
	exit 2
	;;
esac
