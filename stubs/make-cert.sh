#!/bin/sh
# Part of the stand-in for the app's backend (https://api.host.example/, see StubApiServer.kt).
# Makes, on this machine, a self-signed TLS key for api.host.example and the files a JVM needs to reach
# the stand-in through the app's unchanged client:
#   <dir>/keystore.p12    key + certificate the server loads (-Dstubapi.keystore), password "changeit"
#   <dir>/truststore.p12  the certificate alone, for -Djavax.net.ssl.trustStore (password "changeit")
#   <dir>/hosts           "127.0.0.1 api.host.example", for -Djdk.net.hosts.file
# Usage: stubs/make-cert.sh [dir]   (default target/stub-tls). Does nothing when the files exist.
set -e
DIR="${1:-target/stub-tls}"
KEYTOOL="${JAVA_HOME:+$JAVA_HOME/bin/}keytool"
mkdir -p "$DIR"
if [ ! -f "$DIR/keystore.p12" ] || [ ! -f "$DIR/truststore.p12" ]; then
  rm -f "$DIR/keystore.p12" "$DIR/truststore.p12" "$DIR/stubapi.crt"
  "$KEYTOOL" -genkeypair -alias stubapi -keyalg RSA -keysize 2048 -validity 825 \
    -dname "CN=api.host.example" -ext "SAN=dns:api.host.example,ip:127.0.0.1" \
    -storetype PKCS12 -keystore "$DIR/keystore.p12" -storepass changeit -keypass changeit
  "$KEYTOOL" -exportcert -alias stubapi -keystore "$DIR/keystore.p12" -storepass changeit -rfc -file "$DIR/stubapi.crt"
  "$KEYTOOL" -importcert -noprompt -alias stubapi -file "$DIR/stubapi.crt" \
    -storetype PKCS12 -keystore "$DIR/truststore.p12" -storepass changeit
fi
echo "127.0.0.1 api.host.example" > "$DIR/hosts"
