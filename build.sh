set -e
m=~/.m2/repository
command -v aapt || (apt-get update && apt-get install -y aapt)
mvn -q test-compile
cp -r src/main/res target
(echo '<resources>'; sed -n '/ class /h; /int/{G; s/.* int \(.*\) = \(.*\);\n.* class \(.*\) {/<public type="\3" name="\1" id="\2" \/>/p}' \
  src/main/java/com/lorbelix/geography24729/R.java; echo '</resources>') > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $m/org/robolectric/android-all/14*/*.jar -F target/app.apk
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar | (cd target/test-classes && jar x)
mvn -q test
