#!/usr/bin/env bash
# Points the app's hosts at the stub server on this machine: a hosts file for jdk.net.hosts.file and a
# self-signed PKCS12 key store, the stub server's HTTPS key and the app's trust store.
# Usage: scripts/stub-net.sh <dir> <loopback address of the stub server>
set -euo pipefail
dir=$1 ip=$2
hosts="shop-backend.example grocery-api.example shop-api.example shop.example maps.googleapis.com localhost"
mkdir -p "$dir"
echo "$ip $hosts" > "$dir/hosts"
if [ ! -f "$dir/stub.p12" ]; then
  san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=shop.example \
    -ext "SAN=${san%,}" -storetype PKCS12 -keystore "$dir/stub.p12" -storepass changeit -keypass changeit -noprompt
fi
