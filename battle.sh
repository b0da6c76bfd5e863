#!/usr/bin/env bash
# Runs one battle of the packaged robot in Debian's Robocode, headless, and prints the results table.
# Usage: bash battle.sh battles/one-on-one.battle   (after mvn -B verify or mvn -B package)
set -euo pipefail
cd "$(dirname "$0")"
battle=$(realpath "${1:?usage: battle.sh <file.battle>}")
jar=target/scalarr.jar
[ -f "$jar" ] || { echo "battle.sh: $jar is missing; run mvn -B package first" >&2; exit 1; }
work=target/robocode
rm -rf "$work"; mkdir -p "$work"
cp -r /usr/share/games/robocode/battles /usr/share/games/robocode/config /usr/share/games/robocode/robots "$work"
cp "$jar" "$work/robots/"
results="$work/results.txt"
export JDK_JAVA_OPTIONS="--add-opens=java.base/sun.net.www.protocol.jar=ALL-UNNAMED --add-opens=java.base/java.lang.reflect=ALL-UNNAMED --add-opens=java.desktop/javax.swing.text=ALL-UNNAMED --add-opens=java.desktop/sun.awt=ALL-UNNAMED --add-opens=java.base/java.lang=ALL-UNNAMED"
java -Xmx512M -DWORKINGDIRECTORY="$work" -cp /usr/share/java/robocode.jar robocode.Robocode \
	-battle "$battle" -nodisplay -nosound -tps 9999 -results "$results" > "$work/robocode.log" 2>&1 || true
if ! grep -q "aaa.r.ScalarR" "$results" 2>/dev/null; then
	echo "battle.sh: the battle did not run; see $work/robocode.log" >&2
	tail -20 "$work/robocode.log" >&2
	exit 1
fi
cat "$results"
