#!/usr/bin/env bash
# Quick compile check outside Maven (for finding which files compile): kotlinc over the given source
# roots, then javac over their .java files, against target/classes (AAR classes, R is in
# target/generated-sources/r) and the Maven class path. Run `mvn -B compile` once first, and
# `mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt` to write target/cp.txt.
# usage: tools/kc.sh OUTDIR SRCROOT...    (errors go to OUTDIR/kotlin.log and OUTDIR/javac.log)
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); OUT=$1; shift
# at most KC_SLOTS (3) runs at once on this machine: wait for a free slot
if [ -z "${KC_LOCKED:-}" ]; then
  while :; do for i in $(seq 1 ${KC_SLOTS:-3}); do
    exec 9>/tmp/kc.slot.$i; if flock -n 9; then export KC_LOCKED=$i; break 2; fi; done; sleep 5; done
fi
M2=${M2:-$HOME/.m2/repository}; K=2.2.21
j() { ls "$M2"/$1/*.jar | grep -v sources | head -1; }
KCP=$(j org/jetbrains/kotlin/kotlin-compiler-embeddable/$K):$(j org/jetbrains/kotlin/kotlin-stdlib/$K):$(j org/jetbrains/kotlin/kotlin-script-runtime/$K):$(j org/jetbrains/kotlin/kotlin-reflect/1.6.10):$(j org/jetbrains/kotlin/kotlin-daemon-embeddable/$K):$(ls $M2/org/jetbrains/intellij/deps/trove4j/*/*.jar | head -1):$(ls $M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar 2>/dev/null | head -1):$(ls $M2/org/jetbrains/annotations/13.0/*.jar | head -1)
CP=$BASE/target/classes:$(grep -v '^$' "$BASE/target/cp.txt" | tr ':' '\n' | grep -v '\.aar$' | paste -sd:)
rm -rf "$OUT"; mkdir -p "$OUT/classes" "$OUT/r"
# R from the current src/main/res with the AAR res that the last Maven build prepared in target/aar-res
SARGS=(-S "$BASE/src/main/res"); for d in "$BASE"/target/aar-res/*/; do SARGS+=(-S "$d"); done
EXTRA=$(cd "$BASE/target/generated-sources/r" && find . -name R.java | sed 's|^\./||; s|/R.java$||; s|/|.|g' | grep -vx com.emburse.allianz.travel | paste -sd:)
if ! aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" "${SARGS[@]}" \
     -I /usr/share/android-framework-res/framework-res.apk -J "$OUT/r" --extra-packages "$EXTRA" > "$OUT/aapt.log" 2>&1; then
  echo "aapt failed: see $OUT/aapt.log"; tail -5 "$OUT/aapt.log"; exit 1; fi
find "$OUT/r" -name R.java -print0 | xargs -0 sed -i 's/_android_requiredForAllUsers\b/_android_lStar/g'
SRC=("$@" "$OUT/r")
java -Xmx${KC_HEAP:-6g} -Xss8m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -api-version=2.0 -Xnullability-annotations=@android.annotation:warn \
  -Xplugin=$(j org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/$K) \
  -Xplugin=$(j org/jetbrains/kotlin/kotlin-parcelize-compiler/$K) \
  -cp "$CP" -d "$OUT/classes" "${SRC[@]}" > "$OUT/kotlin.log" 2>&1
KERR=$(grep -c '^error:\|: error:' "$OUT/kotlin.log"); echo "kotlin: $KERR errors"
# KC_JAVA=clean: run javac only when kotlinc passed (its classes are missing otherwise)
[ "${KC_JAVA:-1}" = clean ] && { [ "$KERR" = 0 ] && KC_JAVA=1 || KC_JAVA=0; }
find "${SRC[@]}" -name '*.java' > "$OUT/java-files.txt"
if [ "${KC_JAVA:-1}" = 1 ] && [ -s "$OUT/java-files.txt" ]; then
  javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$OUT/classes" -cp "$OUT/classes:$CP" @"$OUT/java-files.txt" > "$OUT/javac.log" 2>&1
  echo "javac: $(grep -c ': error:' "$OUT/javac.log") errors"
fi
