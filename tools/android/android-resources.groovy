/*
 * Android resource step for a plain Maven build (no Gradle, no Android SDK).
 * Run by gmavenplus-plugin (goal "execute") in the generate-sources phase, with
 * the project's test-scope dependencies already resolved. It:
 *
 *  1. unpacks every resolved AAR (compile, runtime and test scope, e.g. the
 *     androidx.test:monitor AAR that Robolectric brings) into target/aars/;
 *  2. points each AAR artifact at its classes.jar (merged with its libs/*.jar
 *     when it has any) and marks it "added to classpath", so kotlinc, javac and
 *     surefire all see the AAR classes (Maven itself puts no AAR on a class path);
 *  3. builds target/android/framework-extras.apk (attrs newer than Debian's
 *     API-29 framework-res.apk, see tools/android/framework-extras) and runs Debian's
 *     aapt over src/main/res + every AAR's res/ (app first = highest priority,
 *     --auto-add-overlay), with src/main/assets + AAR assets, producing
 *     target/android/resources.ap_ and R.java for the app package, every AAR
 *     package and the packages in property android.extraRPackages. An R.java
 *     that is hand-kept in src/main/java wins: the generated copy is deleted,
 *     and the build fails if any hand-kept id differs from what aapt assigned
 *     (pin ids in res/values/public.xml, or set android.publicXmlFromR=true to
 *     have public.xml written from the hand-kept R classes);
 *  4. writes com/android/tools/test_config.properties (Robolectric's "build
 *     system API": merged manifest, resources, assets, resource apk, package);
 *  5. the gradual build: copies src/main/java minus the files named in the
 *     exclusion list (property android.excludedSources, a file with one path
 *     under src/main/java a line, '#' starts a comment) into
 *     target/generated-sources/included-java, and makes that copy and stubs/
 *     the compile source roots in place of src/main/java.
 *
 * Properties (pom <properties> or -D): android.aapt, android.frameworkRes,
 * android.extraRPackages (colon-separated), android.minSdk, android.targetSdk,
 * android.publicXmlFromR (default false), android.verifyHandKeptR (default true),
 * android.excludedSources.
 */
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def prop = { String name, String dflt ->
    def v = session.userProperties.getProperty(name) ?: project.properties.getProperty(name)
    (v == null || v.trim().isEmpty()) ? dflt : v.trim()
}

File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')
File outDir = new File(target, 'android')
File genDir = new File(target, 'generated-sources/aapt')
File testCfgRoot = new File(target, 'generated-test-resources/robolectric')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File appAssets = new File(base, 'src/main/assets')
File srcJava = new File(base, 'src/main/java')
File extrasDir = new File(base, 'tools/android/framework-extras')

String aapt = prop('android.aapt', 'aapt')
String frameworkRes = prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk')
String minSdk = prop('android.minSdk', '21')
String targetSdk = prop('android.targetSdk', '35')
List<String> extraRPackages = prop('android.extraRPackages', '').split(':').findAll { it }

if (!new File(frameworkRes).isFile()) {
    throw new IllegalStateException("${frameworkRes} is missing: apt-get install aapt android-framework-res")
}

// ---------------------------------------------------------------- helpers
def unzip = { File zip, File dest ->
    String root = dest.canonicalPath + File.separator
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { ZipEntry e ->
            File f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(root)) throw new IllegalStateException("bad zip entry ${e.name} in ${zip}")
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> f.withOutputStream { it << ins } }
        }
    }
}

// Writes the entries of several jars into one (first occurrence wins).
def mergeJars = { List<File> jars, File dest ->
    Set<String> seen = new HashSet<>()
    new ZipOutputStream(new FileOutputStream(dest)).withCloseable { zos ->
        zos.putNextEntry(new ZipEntry('META-INF/')); zos.closeEntry(); seen << 'META-INF/'
        jars.findAll { it.isFile() }.each { File j ->
            new ZipFile(j).withCloseable { zf ->
                zf.entries().each { ZipEntry e ->
                    if (e.directory || !seen.add(e.name)) return
                    zos.putNextEntry(new ZipEntry(e.name))
                    zf.getInputStream(e).withCloseable { zos << it }
                    zos.closeEntry()
                }
            }
        }
    }
}

def manifestPackage = { File f ->
    def m = (f.getText('UTF-8') =~ /(?s)<manifest\b[^>]*?\bpackage\s*=\s*"([^"]+)"/)
    m.find() ? m.group(1) : null
}

// Rewrites what aapt2 accepts in AAR values files but Debian's aapt (v1) rejects:
//  - the <id name="x"/> shorthand becomes <item type="id" name="x"/>;
//  - a format="..." on an android: attr (e.g. constraintlayout's
//    <attr format="dimension" name="android:translationX"/> inside a
//    declare-styleable) is dropped: aapt v1 reads it as a redefinition.
def sanitizeValues = { File resDir ->
    if (!resDir.isDirectory()) return
    resDir.eachDirMatch(~/values.*/) { File d ->
        d.eachFileMatch(~/.*\.xml/) { File f ->
            String s = f.getText('UTF-8')
            String t = s.replaceAll(/<id(\s+name="[^"]*")\s*\/>/, '<item type="id"$1/>')
                        .replaceAll(/<id(\s+name="[^"]*")\s*>\s*<\/id>/, '<item type="id"$1/>')
                        .replaceAll(/<attr\b([^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]*"[^>]*)>/, '<attr$1$2>')
                        .replaceAll(/<attr\b([^>]*\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"([^>]*)>/, '<attr$1$2>')
            if (t != s) f.write(t, 'UTF-8')
        }
    }
}

// aapt v1 rejects an "@id/x" reference to an id whose "@+id/x" comes later in the same
// layout (pictureselector's layouts do that); "@+id/x" is the same id and is accepted.
def sanitizeLayouts = { File resDir ->
    if (!resDir.isDirectory()) return
    resDir.eachDirMatch(~/layout.*/) { File d ->
        d.eachFileMatch(~/.*\.xml/) { File f ->
            String s = f.getText('UTF-8')
            String t = s.replaceAll(/="@id\//, '="@+id/')
            if (t != s) f.write(t, 'UTF-8')
        }
    }
}

def hasFiles = { File d -> d.isDirectory() && d.listFiles().any { it.isDirectory() ? it.list().length > 0 : true } }

def run = { List<String> cmd ->
    log.info('running: ' + cmd.join(' '))
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    // aapt's harmless chatter about the framework-extras apk (see tools/android/framework-extras)
    out.readLines().findAll { it && !it.contains('ResTable_typeSpec entry count inconsistent') &&
            !it.contains('is beyond type entryCount') && !it.contains('is larger than entry count') &&
            !it.contains('Package not found for resource #0101') }.each { log.info('  ' + it) }
    if (rc != 0) throw new IllegalStateException("exit code ${rc} from: ${cmd.join(' ')}\n${out}")
}

// ------------------------------------------- 1 + 2: AARs onto the class path
def jarHandler = project.artifacts.find { it.type == 'jar' }?.artifactHandler
if (jarHandler == null || !jarHandler.addedToClasspath) throw new IllegalStateException('no jar artifact handler to reuse')

List<File> aarResDirs = []
List<File> aarAssetDirs = []
Set<String> rPackages = new LinkedHashSet<>()
String appPackage = manifestPackage(manifest)
rPackages << appPackage
int aarCount = 0

// project.artifacts keeps Maven's resolution order: direct dependencies first,
// which is also the overlay priority we want for resources.
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.baseVersion}")
    File marker = new File(dir, '.unpacked')
    if (!marker.isFile() || marker.lastModified() < a.file.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        sanitizeValues(new File(dir, 'res'))
        sanitizeLayouts(new File(dir, 'res'))
        List<File> jars = [new File(dir, 'classes.jar')]
        File libs = new File(dir, 'libs')
        if (libs.isDirectory()) jars += libs.listFiles().findAll { it.name.endsWith('.jar') }.sort { it.name }
        mergeJars(jars, new File(dir, 'classpath.jar'))
        marker.text = a.file.path
    }
    a.file = new File(dir, 'classpath.jar')
    a.artifactHandler = jarHandler
    aarCount++

    File res = new File(dir, 'res')
    if (hasFiles(res)) aarResDirs << res
    File assets = new File(dir, 'assets')
    if (hasFiles(assets)) aarAssetDirs << assets
    File m = new File(dir, 'AndroidManifest.xml')
    String pkg = m.isFile() ? manifestPackage(m) : null
    if (pkg) rPackages << pkg
}
rPackages.addAll(extraRPackages)
log.info("android: ${aarCount} AARs on the class path, ${aarResDirs.size()} with res/, R for ${rPackages.size()} packages")

// ------------------------------------------------------------- 3: resources
outDir.mkdirs()
genDir.deleteDir(); genDir.mkdirs()
def hex8 = { int id -> String.format('0x%08x', id) }

// Hand-kept R classes: every file named R.java under src/main/java. Their int
// ids ("type/field" -> id; styleable skipped) must come out of aapt unchanged.
def parseR = { File f ->
    Map<String, Integer> ids = [:]
    String cls = null
    f.eachLine('UTF-8') { String line ->
        def c = (line =~ /^\s*(?:(?:public|private|protected|static|final)\s+)*class\s+(\w+)/)
        if (c.find()) { cls = c.group(1); return }
        if (cls == null || cls == 'R' || cls == 'styleable') return
        def m = (line =~ /\b(\w+)\s*=\s*(0x[0-9a-fA-F]{8}|21\d{8})\s*;/)
        while (m.find()) ids[cls + '/' + m.group(1)] = Long.decode(m.group(2)).intValue()
    }
    ids
}
Map<String, Map<String, Integer>> handKept = [:]   // package -> ids
if (srcJava.isDirectory()) {
    srcJava.eachFileRecurse { File f ->
        if (f.name != 'R.java') return
        def pm = (f.getText('UTF-8') =~ /(?m)^\s*package\s+([\w.]+)\s*;/)
        if (pm.find()) handKept[pm.group(1)] = parseR(f)
    }
}

File extrasApk = new File(outDir, 'framework-extras.apk')
run([aapt, 'package', '-f', '-x',
     '-M', new File(extrasDir, 'AndroidManifest.xml').path,
     '-S', new File(extrasDir, 'res').path,
     '-F', extrasApk.path])

// aapt's default ignore pattern, plus public.xml: pins reach aapt only through
// the generated pinned-res/values/pins.xml (see below).
String ignore = '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:!public.xml'
def aaptPackage = { List<File> firstResDirs, File apk, File javaDir ->
    List<String> cmd = [aapt, 'package', '-f', '--auto-add-overlay', '--ignore-assets', ignore,
                        '--min-sdk-version', minSdk, '--target-sdk-version', targetSdk,
                        '-M', manifest.path,
                        '-I', frameworkRes, '-I', extrasApk.path]
    // the first -S has the highest priority
    firstResDirs.each { cmd += ['-S', it.path] }
    if (hasFiles(appRes)) cmd += ['-S', appRes.path]
    aarResDirs.each { cmd += ['-S', it.path] }
    if (hasFiles(appAssets)) cmd += ['-A', appAssets.path]
    aarAssetDirs.each { cmd += ['-A', it.path] }
    if (javaDir != null) {
        cmd += ['-m', '-J', javaDir.path]
        List<String> extras = rPackages.findAll { it != appPackage }.toList()
        if (extras) cmd += ['--extra-packages', extras.join(':')]
    }
    cmd += ['-F', apk.path]
    run(cmd)
}

// ---- pins: "type/name" -> id, from res/values*/public.xml and (optionally) the hand-kept R classes
Map<String, Integer> pins = new TreeMap<>()
Map<Integer, String> pinById = [:]
List<String> pinProblems = []
def pin = { String key, int id, String from ->
    if (pins.containsKey(key) && pins[key] != id) pinProblems << "${key}: ${hex8(pins[key])} vs ${hex8(id)} (${from})"
    else if (pinById.containsKey(id) && pinById[id] != key) pinProblems << "${hex8(id)}: ${pinById[id]} vs ${key} (${from})"
    else { pins[key] = id; pinById[id] = key }
}
if (appRes.isDirectory()) {
    appRes.eachDirMatch(~/values.*/) { File d ->
        File pub = new File(d, 'public.xml')
        if (!pub.isFile()) return
        def m = (pub.getText('UTF-8') =~ /<public\b[^>]*>/)
        while (m.find()) {
            String tag = m.group()
            def attr = { String n -> def a = (tag =~ /\b${n}\s*=\s*"([^"]*)"/); a.find() ? a.group(1) : null }
            if (attr('type') && attr('name') && attr('id')) pin(attr('type') + '/' + attr('name'), Long.decode(attr('id')).intValue(), pub.path)
        }
    }
}
if (prop('android.publicXmlFromR', 'false') == 'true' && handKept) {
    // A first aapt pass gives the real names (R fields have '_' where names have '.').
    File pass1 = new File(outDir, 'names-pass.ap_')
    aaptPackage([], pass1, null)
    Map<String, String> realName = [:]
    Process d = new ProcessBuilder([aapt, 'dump', 'resources', pass1.path]).redirectErrorStream(true).start()
    d.inputStream.eachLine('UTF-8') { String line ->
        def m = (line =~ /^\s*spec resource 0x7f[0-9a-f]{6} [^:]+:([\w-]+)\/(\S+?):/)
        if (m.find()) realName[m.group(1) + '/' + m.group(2).replaceAll(/[.:-]/, '_')] = m.group(1) + '/' + m.group(2)
    }
    d.waitFor()
    int missing = 0
    handKept.each { pkg, ids ->
        ids.each { key, id ->
            String rn = realName[key]
            if (rn == null) { if (++missing <= 20) log.warn("android: ${pkg}.R.${key.replace('/', '.')} names no resource"); return }
            pin(rn, id, "${pkg}.R")
        }
    }
    if (missing) log.warn("android: ${missing} hand-kept R ids name no resource (not pinned)")
}
if (pinProblems) throw new IllegalStateException('conflicting pinned ids:\n  ' + pinProblems.join('\n  '))

// aapt (v1) aborts with "First type is not attr!" unless attr is type 0x01,
// while aapt2-era ids put attr elsewhere (0x7f04....). Then aapt gets attr at
// 0x01 swapped with the type pinned there, and the output is swapped back.
Map<String, Integer> typeIdOf = [:]
pins.each { key, id ->
    String type = key.substring(0, key.indexOf('/'))
    int t = (id >>> 16) & 0xff
    if ((id >>> 24) != 0x7f) pinProblems << "${key}: ${hex8(id)} is not an app id"
    else if (typeIdOf.containsKey(type) && typeIdOf[type] != t) pinProblems << "${key}: type byte ${t} but ${type} also has ${typeIdOf[type]}"
    else typeIdOf[type] = t
}
if (typeIdOf.values().toList().size() != typeIdOf.values().toSet().size()) pinProblems << "two types share a type byte: ${typeIdOf}"
if (pinProblems) throw new IllegalStateException('bad pinned ids:\n  ' + pinProblems.join('\n  '))
Map<Integer, Integer> typeSwap = [:]            // involution on type bytes
Integer attrType = typeIdOf['attr']
if (attrType != null && attrType != 1) {
    typeSwap[1] = attrType; typeSwap[attrType] = 1
} else if (attrType == null && typeIdOf.containsValue(1)) {
    // another type is pinned to 0x01 and attr is free: aapt gets that type at
    // a free byte (attr then takes 0x01), and the two are swapped afterwards
    attrType = (2..0xff).find { !typeIdOf.containsValue(it) }
    typeSwap[1] = attrType; typeSwap[attrType] = 1
}
def swapId = { int id ->
    Integer t = typeSwap[(id >>> 16) & 0xff]
    ((id >>> 24) == 0x7f && t != null) ? ((0x7f << 24) | (t << 16) | (id & 0xffff)) : id
}

List<File> pinDirs = []
if (pins) {
    File pinRes = new File(outDir, 'pinned-res')
    pinRes.deleteDir(); new File(pinRes, 'values').mkdirs()
    new File(pinRes, 'values/pins.xml').withWriter('UTF-8') { w ->
        w << '<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by tools/android/android-resources.groovy -->\n<resources>\n'
        pins.each { key, id ->
            int slash = key.indexOf('/')
            w << "    <public type=\"${key.substring(0, slash)}\" name=\"${key.substring(slash + 1)}\" id=\"${hex8(swapId(id))}\" />\n"
            // aapt v1 checks public ids before it reads layouts: an id that only a layout's
            // "@+id/" makes must be declared here as well
            if (key.startsWith('id/')) w << "    <item type=\"id\" name=\"${key.substring(slash + 1)}\" />\n"
        }
        w << '</resources>\n'
    }
    pinDirs << pinRes
    log.info("android: ${pins.size()} pinned ids" + (typeSwap ? ", attr built as type 0x01 and moved to ${String.format('0x%02x', attrType)}" : ''))
}

File resApk = new File(outDir, 'resources.ap_')
aaptPackage(pinDirs, resApk, genDir)

if (typeSwap) {
    ResIdRemap.rewriteApk(resApk, swapId)
    genDir.eachFileRecurse { File f ->
        if (!f.name.endsWith('.java')) return
        String s = f.getText('UTF-8')
        String t = s.replaceAll(/0x7f[0-9a-f]{6}\b/) { String h -> hex8(swapId(Long.decode(h).intValue())) }
        if (t != s) f.write(t, 'UTF-8')
    }
}

// Check: the generated app R must repeat every hand-kept id.
Map<String, Integer> table = parseR(new File(genDir, appPackage.replace('.', '/') + '/R.java'))
List<String> wrong = []
int absent = 0
handKept.each { pkg, ids ->
    ids.each { key, id ->
        Integer got = table[key]
        if (got == null) absent++
        else if (got != id) wrong << "${pkg}.R.${key.replace('/', '.')} = ${hex8(id)} but the table has ${hex8(got)}"
    }
}
if (absent) log.warn("android: ${absent} hand-kept R ids have no resource in the table")
if (wrong && prop('android.verifyHandKeptR', 'true') == 'true') {
    throw new IllegalStateException("${wrong.size()} hand-kept R ids differ from the resource table " +
            "(pin them in res/values/public.xml, or set android.publicXmlFromR=true):\n  " + wrong.take(50).join('\n  '))
}
log.info("android: ${handKept.values().sum { it.size() } ?: 0} hand-kept R ids checked against the table")

// hand-kept R classes in src/main/java win over generated ones
handKept.keySet().each { pkg ->
    File gen = new File(genDir, pkg.replace('.', '/') + '/R.java')
    if (gen.isFile()) { gen.delete(); log.info("android: kept hand-written ${pkg}.R") }
}
project.addCompileSourceRoot(genDir.path)

// ------------------------------------------------ 5: the gradual build
File included = new File(target, 'generated-sources/included-java')
included.deleteDir(); included.mkdirs()
Set<String> excluded = new HashSet<>()
String excludedList = prop('android.excludedSources', '')
if (excludedList) {
    new File(excludedList).eachLine('UTF-8') { String line ->
        String path = line.replaceAll(/#.*/, '').trim()
        if (!path) return
        if (!new File(srcJava, path).isFile()) throw new IllegalStateException("${excludedList}: no such file src/main/java/${path}")
        excluded << path
    }
}
int copied = 0
srcJava.eachFileRecurse { File f ->
    if (!f.isFile()) return
    String rel = srcJava.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
    if (excluded.contains(rel)) return
    File to = new File(included, rel)
    to.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), to.toPath())
    copied++
}
project.compileSourceRoots.remove(srcJava.path)
project.compileSourceRoots.remove(srcJava.absolutePath)
project.addCompileSourceRoot(included.path)
File stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
log.info("android: ${copied} sources compiled, ${excluded.size()} excluded (${excludedList})")

// ------------------------------------------------ 4: Robolectric test config
File cfg = new File(testCfgRoot, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
Properties p = new Properties()
p.setProperty('android_merged_manifest', manifest.absolutePath)
p.setProperty('android_merged_resources', appRes.absolutePath)
p.setProperty('android_merged_assets', appAssets.absolutePath)
p.setProperty('android_resource_apk', resApk.absolutePath)
p.setProperty('android_custom_package', appPackage)
cfg.withWriter('UTF-8') { p.store(it, 'generated by tools/android/android-resources.groovy') }
log.info("android: wrote ${cfg}")


/**
 * Rewrites app resource ids (0x7f......) inside a compiled resource apk:
 * resources.arsc (type ids of type specs/types, the type-name string order,
 * references, bag parents and keys) and every binary XML file (resource map,
 * attribute and CDATA values). Used to move types after aapt assigned them.
 */
class ResIdRemap {
    static void rewriteApk(File apk, Closure<Integer> remap) {
        File tmp = new File(apk.path + '.tmp')
        new ZipFile(apk).withCloseable { zf ->
            new ZipOutputStream(new FileOutputStream(tmp)).withCloseable { zos ->
                zf.entries().each { ZipEntry e ->
                    byte[] data = zf.getInputStream(e).bytes
                    if (e.name == 'resources.arsc') data = arsc(data, remap)
                    else if (e.name.endsWith('.xml') && data.length >= 8 && data[0] == 3 && data[1] == 0) data = xml(data, remap)
                    ZipEntry n = new ZipEntry(e.name)
                    if (e.method == ZipEntry.STORED) {
                        def crc = new java.util.zip.CRC32(); crc.update(data)
                        n.method = ZipEntry.STORED; n.size = data.length; n.compressedSize = data.length; n.crc = crc.value
                    }
                    zos.putNextEntry(n); zos.write(data); zos.closeEntry()
                }
            }
        }
        if (!apk.delete() || !tmp.renameTo(apk)) throw new IOException("cannot replace ${apk}")
    }

    private static java.nio.ByteBuffer le(byte[] d) { java.nio.ByteBuffer.wrap(d).order(java.nio.ByteOrder.LITTLE_ENDIAN) }

    private static void value(java.nio.ByteBuffer b, int pos, Closure<Integer> remap) {
        int type = b.get(pos + 3) & 0xff
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(pos + 4, remap(b.getInt(pos + 4)))
    }

    private static int typeId(int t, Closure<Integer> remap) { (remap((0x7f << 24) | (t << 16)) >>> 16) & 0xff }

    static byte[] arsc(byte[] d, Closure<Integer> remap) {
        def b = le(d)
        int pos = b.getShort(2) & 0xffff                       // after ResTable_header
        while (pos < d.length) {
            int ctype = b.getShort(pos) & 0xffff, csize = b.getInt(pos + 4)
            if (ctype == 0x0200 && b.getInt(pos + 8) == 0x7f) pkg(b, pos, remap)
            pos += csize
        }
        d
    }

    private static void pkg(java.nio.ByteBuffer b, int start, Closure<Integer> remap) {
        int hsize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4)
        int typeStrings = start + b.getInt(start + 12 + 256)
        // type names: string i is the name of type id i+1 -> permute the offsets
        int count = b.getInt(typeStrings + 8), offs = typeStrings + (b.getShort(typeStrings + 2) & 0xffff)
        int[] old = (0..<count).collect { b.getInt(offs + 4 * it) } as int[]
        for (int i = 0; i < count; i++) {
            int to = typeId(i + 1, remap) - 1
            if (to >= count) throw new IllegalStateException("type 0x${Integer.toHexString(i + 1)} cannot move past the ${count} types")
            b.putInt(offs + 4 * to, old[i])
        }
        Set<Integer> seen = new HashSet<>()
        int pos = start + hsize
        while (pos < start + size) {
            int ctype = b.getShort(pos) & 0xffff, chsize = b.getShort(pos + 2) & 0xffff, csize = b.getInt(pos + 4)
            if (ctype == 0x0202) {                              // ResTable_typeSpec
                b.put(pos + 8, (byte) typeId(b.get(pos + 8) & 0xff, remap))
            } else if (ctype == 0x0201) {                       // ResTable_type
                int flags = b.get(pos + 9) & 0xff
                if (flags != 0) throw new IllegalStateException("sparse/offset16 type chunks are not handled")
                b.put(pos + 8, (byte) typeId(b.get(pos + 8) & 0xff, remap))
                int n = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16)
                for (int i = 0; i < n; i++) {
                    int off = b.getInt(pos + chsize + 4 * i)
                    if (off == -1) continue
                    int e = entries + off
                    if (!seen.add(e)) continue
                    int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff
                    if ((eflags & 1) != 0) {                     // bag: parent, count, (name, value)*
                        b.putInt(e + 8, remap(b.getInt(e + 8)))
                        int m = b.getInt(e + 12)
                        for (int j = 0; j < m; j++) {
                            int me = e + esize + 12 * j
                            b.putInt(me, remap(b.getInt(me)))
                            value(b, me + 4, remap)
                        }
                    } else {
                        value(b, e + esize, remap)
                    }
                }
            }
            pos += csize
        }
    }

    static byte[] xml(byte[] d, Closure<Integer> remap) {
        def b = le(d)
        int pos = b.getShort(2) & 0xffff
        while (pos < d.length) {
            int ctype = b.getShort(pos) & 0xffff, chsize = b.getShort(pos + 2) & 0xffff, csize = b.getInt(pos + 4)
            if (ctype == 0x0180) {                              // resource map: attr ids
                for (int p = pos + chsize; p < pos + csize; p += 4) b.putInt(p, remap(b.getInt(p)))
            } else if (ctype == 0x0102) {                       // start element
                int ext = pos + chsize
                int aStart = b.getShort(ext + 8) & 0xffff, aSize = b.getShort(ext + 10) & 0xffff, aCount = b.getShort(ext + 12) & 0xffff
                for (int i = 0; i < aCount; i++) value(b, ext + aStart + i * aSize + 12, remap)
            } else if (ctype == 0x0104) {                       // CDATA
                value(b, pos + chsize + 4, remap)
            }
            pos += csize
        }
        d
    }
}
