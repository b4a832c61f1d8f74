#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:build-classpath wrote target/aars.txt.
# 1. unpacks every AAR dependency; copies its classes.jar (and libs/*.jar) content into target/classes
# 2. aapt: R.java of the app + target/resources.ap_ (the resource apk that Robolectric loads, see
#    src/test/resources/com/android/tools/test_config.properties)
# 3. the app's R again under each extra package name (3rd argument, colon-separated)
# 4. an R class per library package with that library's symbols (from its R.txt) and the app's ids, final as in an app build
set -euo pipefail
cd "$1"; PKG=$2; EXTRA=${3:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target; R=$T/generated-sources/r
rm -rf $T/aar $T/aar-classes $R; mkdir -p $T/aar $T/aar-classes $T/classes $R
res=(-S src/main/res); declare -A rtxt
IFS=: read -ra deps < $T/aars.txt || true   # the file has no final newline
for f in "${deps[@]}"; do
  [[ $f == *.aar ]] || continue
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  # newer AARs (androidx 1.1+) use aapt2's <id name=".."/>, which aapt 1 only knows as <item type="id" ..>
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  # -n: a class in two AARs (androidx core vs support-compat) comes from the first, as on a class path
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qn "$j" -d $T/aar-classes; done
  # Old support library: classes only. Its res are androidx's under the same names (aapt: "Attribute already
  # defined with incompatible format"); its R classes get the ids of the androidx resources of the same name.
  [[ -d $d/res && $f != */com/android/support/* ]] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ -s $d/R.txt && $p != "$PKG" ]] && rtxt[$p]+=" $d/R.txt"
done
cp -r $T/aar-classes/. $T/classes/
# -S order = precedence (first wins): app, then AARs in Maven's dependency order
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$FW" \
  -J $R -F $T/resources.ap_ --output-text-symbols $T
# the other R packages that the code imports: the app's R under their names
IFS=: read -ra extra <<< "$EXTRA"
for p in "${extra[@]}"; do
  mkdir -p $R/${p//.//}
  sed "s/^package .*;/package $p;/" $R/${PKG//.//}/R.java > $R/${p//.//}/R.java
done
for p in "${!rtxt[@]}"; do
  mkdir -p $R/${p//.//}
  awk -v pkg="$p" 'FNR == NR { k = $2 " " $3; t[k] = $1; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[k] = v; next }
    ((k = $2 " " $3) in id) && !seen[k]++ { b[$2] = b[$2] "    public static final " t[k] " " $3 " = " id[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (c in b) print "  public static final class " c " {\n" b[c] "  }"; print "}" }' \
    $T/R.txt ${rtxt[$p]} > $R/${p//.//}/R.java
done
