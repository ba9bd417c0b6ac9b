#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin wrote the resolved AARs' paths to target/aar.path.
#  1. puts each AAR's classes.jar and libs/*.jar into target/classes (so javac, kotlinc and surefire see them)
#  2. runs Debian's aapt over app res + every AAR's res: R.java for the app and each library package, and target/app.ap_
set -euo pipefail
BASE=${1:?basedir}; TARGET=${2:?build dir}
AAR=$TARGET/aar; CLASSES=$TARGET/classes; GEN=$TARGET/generated-sources/aapt
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$CLASSES/META-INF"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
res_args=(); pkgs=()
mkdir -p "$AAR"
IFS=: read -r -a aars < "$TARGET/aar.path" || true  # no final newline in that file
for a in "${aars[@]}"; do
  name=$(basename "$a" .aar); d=$AAR/$name
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; unzip -q -o "$a" -d "$d"
    # aapt 10 (v1) reads no <id name=".."/> shorthand and refuses a format= on an android: attr (aapt2 accepts both)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      # framework-res.apk is API 29: drop resource variants for API 30+ (-v30..-v39) and the API 31 attr android:lStar
      find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?$' -exec rm -rf {} +
      find "$d/res" -name '*.xml' -exec sed -i -E -e 's#[[:space:]]android:lStar="[^"]*"##g' -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
      # aapt 10 wants an id created (@+id) before a layout refers to it (@id): aapt2 doesn't
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -x 'META-INF/*' -d "$CLASSES" 2>/dev/null || [ $? -eq 11 ]
    # kotlinc finds top-level functions through META-INF/*.kotlin_module: keep each library's under a unique name
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      unzip -p "$j" "$m" > "$CLASSES/META-INF/$name-$(basename "$m")"
    done
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  fi
done
rm -rf "$GEN"; mkdir -p "$GEN"
# the app's own packages that import an R of their own, and the stand-in SDKs' R (stubs/)
pkgs+=(com.solroto.adsdk com.solroto.widget com.spring.work2 com.kwad.sdk)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$TARGET/app.ap_" --extra-packages "$extra"
# core >= 1.7 code reads R.styleable.ColorStateListItem_android_lStar, whose attr was dropped above: alias it to app:lStar
{ grep -rl 'ColorStateListItem_lStar' "$GEN" || true; } | xargs -r sed -i -E \
  's#^([[:space:]]*)public static (final )?int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#'
echo "android-prep: ${#aars[@]} AARs, R for $APP_PKG + $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages, $TARGET/app.ap_"
