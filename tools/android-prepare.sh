#!/usr/bin/env bash
# No Android SDK: AARs copied by Maven to target/aars -> classes.jar/libs/*.jar unpacked into target/classes;
# app res + every AAR's res -> aapt v1 -> target/android/resources.ap_ (+ assets); R classes for the app
# package, extra app packages (arg 1, ':'-separated) and every AAR package (its R.txt symbols) -> javac.
set -euo pipefail
EXTRA_PACKAGES="${1:-}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Debian: android-framework-res
T=target; A=$T/android; GEN=$T/generated-sources/r; CLASSES=$T/classes
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then      # Debian packages, any arch
  [ "$(id -u)" = 0 ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
  export DEBIAN_FRONTEND=noninteractive; apt-get update -q && apt-get install -y -q aapt android-framework-res
fi

# Up to date? (nothing newer than the apk among the inputs, and the R classes are there)
if [ -f $A/resources.ap_ ] && [ -f $A/stamp ] \
   && [ -z "$(find pom.xml "$0" src/main/AndroidManifest.xml src/main/res src/main/assets stubs/res $T/aars \
                -newer $A/resources.ap_ -print -quit 2>/dev/null)" ]; then
  echo "android-prepare: up to date"; exit 0
fi
rm -rf $A $GEN; mkdir -p $A/aar $GEN $CLASSES

# 1. unpack AARs, put their classes on the class path (target/classes)
res_args=(); libs=()
for aar in $T/aars/*.aar; do
  d=$A/aar/$(basename "$aar" .aar); unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $CLASSES
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && libs+=("pkg=$pkg" "$d/R.txt")
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
done
rm -rf $CLASSES/module-info.class $CLASSES/META-INF/versions   # would make javac see a module

# 2. make AAR resources digestible for aapt v1 (it knows API 29 and aapt1 syntax only)
find $A/aar -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regextype posix-extended \
     -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +            # API 30+ qualifiers
sed -n -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1\\b|\2|g#p' \
    $A/aar/*/res/values/values.xml > $A/macros.sed 2>/dev/null || true  # <macro> (aapt2 only)
echo '/<macro /d' >> $A/macros.sed
{ grep -rlZ -e '@macro/' -e '<macro ' $A/aar/*/res || true; } | xargs -0 -r sed -i -f $A/macros.sed
find $A/aar -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
  -e 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
  -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen">\2</item>#g'
cp -r src/main/res $A/res; cp -r stubs/res $A/stubres
# data binding layouts: drop <layout>/<data> and @{...} (binding classes are hand-written)
{ grep -lZ '<layout' $A/res/layout*/*.xml 2>/dev/null || true; } | xargs -0 -r perl -0777 -pi -e '
  if (s{<layout\b([^>]*)>}{}s) { my @ns = $1 =~ /(xmlns:\w+="[^"]*")/g;
    s{<data\b[^>]*/>|<data\b.*?</data>}{}s; s{</layout>\s*}{}s;
    s{\s+[\w:]+=(?:"@=?\{[^"]*\}"|\x27@=?\{[^\x27]*\}\x27)}{}g;
    s{<((?![?!])[\w.:]+)([^>]*)>}{my ($t, $a) = ($1, $2);
      "<$t " . join(" ", grep { /^(xmlns:\w+)/; index($a, "$1=") < 0 } @ns) . "$a>"}e }'
find $A/res $A/stubres $A/aar/*/res -mindepth 2 -name '*.xml' -not -path '*/values*' -print0 \
  | xargs -0 -r sed -i 's#"@id/#"@+id/#g'                         # forward @id refs

# 3. compile all resources into one apk (app res first: first -S wins)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S $A/res -S $A/stubres "${res_args[@]}" \
     "${assets[@]}" -I $FRAMEWORK -F $A/resources.ap_ -J $A --output-text-symbols $A

# 4. R.java: app package + extra app packages get every symbol, each AAR package its R.txt's
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
apps=(); for p in $app ${EXTRA_PACKAGES//:/ }; do apps+=("pkg=$p" "$A/R.txt"); done
awk -v out=$GEN '
  pkg == "" { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
  ($2 " " $3) in val && !seen[pkg, $2, $3]++ {
    pkgs[pkg]; types[pkg, $2]; arr = ($1 == "int[]") ? "[]" : ""
    body[pkg, $2] = body[pkg, $2] "    public static final int" arr " " $3 " = " val[$2 " " $3] ";\n" }
  !(($2 " " $3) in val) { missing++ }   # stale or API 30+-only symbols: left out
  END { if (missing) print "android-prepare: left out " missing " R.txt symbols not in the merged resources"
    for (p in pkgs) {
      d = p; gsub(/\./, "/", d); d = out "/" d; system("mkdir -p " d); f = d "/R.java"
      printf "package %s;\n\npublic final class R {\n", p > f
      for (pt in types) { split(pt, a, SUBSEP); if (a[1] == p)
        printf "  public static final class %s {\n%s  }\n", a[2], body[pt] > f }
      print "}" > f; close(f) } }' $A/R.txt "${apps[@]}" "${libs[@]}"
find $GEN -name R.java > $A/r-sources.txt
javac -nowarn --release 8 -d $CLASSES @$A/r-sources.txt
touch $A/stamp
echo "android-prepare: $(wc -l < $A/r-sources.txt) R classes, $(ls $T/aars | wc -l) AARs -> $A/resources.ap_"
