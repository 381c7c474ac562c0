#!/usr/bin/env bash
# Starts the stand-in content server (stubs/server on port 8765), runs the given command, stops it.
cd "$(dirname "$0")/.."
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs/server >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 50); do
    python3 -c 'import socket; socket.create_connection(("127.0.0.1", 8765))' 2>/dev/null && break
    sleep 0.1
done
"$@"
