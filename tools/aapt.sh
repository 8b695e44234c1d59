#!/usr/bin/env bash
# Makes R.java (the app's and every extra package's) and the resource apk that Robolectric reads,
# from src/main/res and the res of each AAR, after unpacking the AARs. Called by the build (pom.xml, generate-sources).
set -euo pipefail
target=${1:-target}
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/test-classes/com/android/tools" "$target/classes"

# Each AAR: its res and manifest under aars/NAME, its classes (and libs) into the class output.
for aar in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir" ] && continue
  mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"
    # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
    [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  done
done

# Packages of this project whose R the code imports: they share the app's resource table.
packages=(com.cylalor.thirtydaylib com.cylalor.explore com.cylalor.faqlib com.cylalor.workouthelper
  com.cylalor.xsharelib com.zj.lib.recipes com.zj.lib.tts com.zj.lib.audio com.zj.ui.resultpage
  com.zaldadex.alpha.feedbacklib com.zaldadex.ui.core com.zaldadex.ui.core_375 com.flyco.tablayout
  com.google com.obrobex.telrovan com.obrobex.baseadlib com.cytevex.widget.lottieplayer)
packages+=(com.android.google.ui.widget.chart com.cytevex.widget.workoutchart)
resargs=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  manifest=$dir/AndroidManifest.xml
  [ -f "$manifest" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  # lifecycle and savedstate res hold only <id> tags that aapt rejects; their ids are in the app's res.
  case $name in lifecycle-*|savedstate*) continue ;; esac
  [ -d "$dir/res" ] && resargs+=(-S "$dir/res")
done
# The first commit's numbers, for each resource that res defines (tools/pin.py).
python3 "$root/tools/pin.py" "$target/pinned-res" "$aars"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$gen" -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -S "$target/pinned-res" "${resargs[@]}" \
  $( [ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets") \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=loseweight.weightloss.workout.fitness
PROPS
