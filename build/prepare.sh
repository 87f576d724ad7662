#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. lays out target/built-src: src/main/java less the files named in build/left-out.txt, and stubs/java;
#  2. unpacks each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) go into
#     target/classes, which is on every class path, and its res/ is handed to aapt;
#  3. runs Debian's aapt: R classes for the app's packages and each library package, and the
#     resource apk that Robolectric loads (target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. the built sources (and no memory of javac's earlier outputs: its stale-file clean-up would
#    delete classes that kotlinc has just written for sources that moved from Java to Kotlin)
rm -rf "$T/built-src" "$T/maven-status"
mkdir -p "$T/built-src"
grep -v -e '^#' -e '^\s*$' build/left-out.txt | sed 's|^src/main/java/||' | sort -u > "$T/left-out.sorted"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-sources"
comm -23 "$T/all-sources" "$T/left-out.sorted" > "$T/built-sources"
tar -C src/main/java -cf - -T "$T/built-sources" | tar -C "$T/built-src" -xf -
# stand-ins for outside code that the registry lacks (each file says what it stands in for)
[ -d stubs/java ] && cp -r stubs/java/. "$T/built-src/"

# 2. the AARs (target/classes is laid anew, so that no class of an AAR dropped from the pom stays)
rm -rf "$T/classes"
mkdir -p "$T/classes" "$T/aar"
RES_ARGS=()
LIB_PACKAGES=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt 10 does not take a format on android: attributes inside declare-styleable.
      # Nor does it know the <id> tag.
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 |
        xargs -0 -r sed -i -E -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
          -e 's/<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")/<attr \1/g' \
          -e 's/<id name=/<item type="id" name=/g'
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ -d "$dir/res" ] && LIB_PACKAGES+=("$pkg")
  fi
done

# 3. aapt: R for the app's module packages and for the libraries, less those whose R is in the tree
APP_PACKAGES=$(grep -v -e '^#' -e '^\s*$' build/r-packages.txt)
HAND_R=$(cd src/main/java && find . -name R.java | sed -e 's|^\./||' -e 's|/R.java$||' -e 's|/|.|g')
EXTRA=$(printf '%s\n' $APP_PACKAGES "${LIB_PACKAGES[@]}" | sort -u | grep -vxF -f <(printf '%s\n' $HAND_R com.welbevia.welbevia) | paste -sd: -)
# aapt 1 takes attr only as the package's first type (0x01), while the ids that the code holds
# (res/values/public.xml) put anim at 0x01 and attr at 0x04: aapt reads a copy of src/main/res whose
# public.xml has those two type ids swapped, and build/ResTypeSwap.java swaps them back afterwards in
# the resource apk and the R classes.
RES=$T/res
rm -rf "$RES"
cp -rl src/main/res "$RES" 2>/dev/null || { rm -rf "$RES"; cp -r src/main/res "$RES"; }
if [ -f src/main/res/values/public.xml ]; then
  rm "$RES/values/public.xml"
  sed -e 's/id="0x7f01/id="0x7fXX/' -e 's/id="0x7f04/id="0x7f01/' -e 's/id="0x7fXX/id="0x7f04/' \
    src/main/res/values/public.xml > "$RES/values/public.xml"
fi
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$RES" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
java build/ResTypeSwap.java 0x01 0x04 "$T/resources.ap_" "$T/generated-sources/r"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.welbevia.welbevia
PROPS
