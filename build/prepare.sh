#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) as: prepare.sh <project dir> <target dir>
# 1. unpacks each AAR that maven-dependency-plugin copied to target/aars; its classes.jar goes
#    into target/classes, so that kotlinc, javac and the tests all see it;
# 2. makes the AARs' older-aapt-unfriendly XML readable by Debian's aapt (four mechanical fix-ups);
# 3. links src/main/res with every AAR's res into R.java (target/generated-sources/r) and
#    target/resources.ap_, and writes Robolectric's test_config.properties;
# 4. copies src/main/java, less the paths in build/left-out.txt (kept back by a '+' line), to
#    target/joined-src.
set -euo pipefail
base=$1
target=$2
aars=$target/aars
unpacked=$target/aars-unpacked
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$unpacked" "$target/classes" "$target/generated-sources/r" \
  "$target/test-classes/com/android/tools"

packages=()
resdirs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
      # 1. lStar (API 31) is missing from the framework linked against
      # 2. a format on a framework attribute reads as a second definition
      # 3. <id name> in values
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"\s*/>#<attr name="\1"/>#g' \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      # 4. no forward id references in this aapt
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  # the AARs' .kotlin_module files: without them kotlinc finds no top-level function of the AAR
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=zyx.unico.sdk
EOF

rm -rf "$target/joined-src"
python3 - "$base" "$target/joined-src" <<'EOF2'
import fnmatch, os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, "src/main/java/zyx/unico/sdk")
rules = [l.split("#")[0].strip() for l in open(os.path.join(base, "build/left-out.txt"))]
keep = [r[1:].strip() for r in rules if r.startswith("+")]
leave = [r for r in rules if r and not r.startswith("+")]
def hit(path, patterns):
    return any(fnmatch.fnmatch(path, p) or path.startswith(p.rstrip("/") + "/") for p in patterns)
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if hit(rel, leave) and not hit(rel, keep):
            continue
        dest = os.path.join(out, "zyx/unico/sdk", rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(os.path.join(root, f), dest)
EOF2
