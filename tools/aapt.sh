#!/usr/bin/env bash
# Run by the pom in generate-sources, from the repo root. $1: the resource apk to write; $2: the test class path.
# Unzips the AARs that maven-dependency-plugin copied to target/aar/{main,test}, puts their classes into
# target/classes (test: target/test-classes), rewrites refresh-layout-kernel's support-library names,
# copies the library res to target/libres (rewritten for aapt v1), and runs aapt: R sources into
# target/generated-sources/r, resources and src/main/assets into $1.
set -euo pipefail
t=target apk=$1
# Libraries whose classes read their own R. Never androidx.lifecycle.runtime nor
# androidx.lifecycle.viewmodel.savedstate: their R classes are in src/main/java.
extra=androidx.core:androidx.appcompat:androidx.appcompat.resources:androidx.fragment:androidx.recyclerview
extra+=:androidx.constraintlayout.widget:androidx.savedstate:androidx.lifecycle.viewmodel:com.qmuiteam.qmui
extra+=:com.scwang.smart.refresh.layout.kernel:com.yanzhenjie.recyclerview.x:com.blankj.utilcode
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/libres $t/aarx
res=()
[ -f $t/libres/.done ] || rm -rf $t/libres/* $t/aarx/*
# The libraries are unpacked once a clean build; later builds reuse them.
[ -f $t/libres/.done ] && res=($(cat $t/libres/.done)) || for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for a in $t/aar/$scope/*.aar; do
    n=$(basename "$a" .aar); d=$t/aarx/$n
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi; done
    case $scope/$n in main/material-*|main/coordinatorlayout-*|test/*) continue;; esac # classes only
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then cp -r "$d/res" $t/libres/$n; res+=(-S $t/libres/$n); fi
  done
done
if [ ! -f $t/libres/.done ]; then
# aapt v1 rejects <id name="x"/> and a format on an android: attr inside a declare-styleable
find $t/libres -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
java -cp "$(tr : '\n' <<<"$2" | grep /org/ow2/asm/ | paste -sd:)" tools/RewriteSupportRefs.java $t/classes/com/scwang
echo "${res[@]}" > $t/libres/.done
fi
app=(); [ -d src/main/res ] && app=(-S src/main/res)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${app[@]}" "${res[@]}" "${assets[@]}" -J $t/generated-sources/r --extra-packages $extra -F "$apk"
