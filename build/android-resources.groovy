// Android build steps that Maven has no plugin for, run by gmavenplus-plugin in generate-sources.
// Bound by gmavenplus: project (MavenProject), session (MavenSession), log.
//
//  0. An AAR or JAR that still references the old support library (android.support.*) is run
//     through Jetifier first (what Gradle does with android.enableJetifier=true), e.g. the
//     io.github.scwang90 SmartRefreshLayout 2.x artifacts on Maven Central.
//  1. Every resolved dependency of type "aar" is exploded into target/aars/<groupId>/<artifactId>.
//     Its classes.jar and libs/*.jar are unzipped into target/classes (compile/provided/runtime
//     scope) or target/test-classes (test scope), because Maven puts no AAR on any class path.
//  2. Each AAR's res/ is copied to target/aar-res/<groupId>/<artifactId>/res, rewritten where the
//     AAPT2-only syntax that AARs ship is rejected by aapt 1 (Debian's aapt 10), and without
//     res/*-vNN folders for API levels above the framework-res.apk (API 29) that aapt links against.
//  3. aapt package links src/main/res + every AAR's res against that framework-res.apk, writes
//     R.java for the app package (the manifest's package) and target/R.txt, and the resource apk
//     target/resources.ap_ that Robolectric loads (see src/test/resources/com/android/tools/).
//     Each AAR package with an R.txt gets its own R class: by default (android.rClasses=rtxt)
//     written here from the AAR's R.txt with the final ids from target/R.txt; with
//     -Dandroid.rClasses=extra-packages aapt writes the full R into every package instead.
//  4. target/generated-sources/r is added as a compile source root.
//  5. Sources: every file under src/main/java that the pom's build.excludes list does not name
//     (or that -Dbuild.include names) is linked into target/staged-src, the source directory; each
//     stubs/<library> folder is added as a source root, stubs/server as a test source root.

import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile

// -Dname=value on the mvn command line wins over <properties> in the POM
def props = new Properties()
props.putAll(project.properties)
props.putAll(session.userProperties)
File target = new File(project.build.directory)
File classesDir = new File(project.build.outputDirectory)
File testClassesDir = new File(project.build.testOutputDirectory)
File aarRoot = new File(target, 'aars')
File resRoot = new File(target, 'aar-res')
File genDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
File manifest = new File(project.basedir, props['android.manifest'] ?: 'src/main/AndroidManifest.xml')
File appRes = new File(project.basedir, props['android.res'] ?: 'src/main/res')
File appAssets = new File(project.basedir, props['android.assets'] ?: 'src/main/assets')
String frameworkRes = props['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
String aapt = props['aapt.executable'] ?: 'aapt'

// ---------------------------------------------------------------- 5. sources
def globs = { String s -> (s ?: '').split(/[\n,]/)*.trim().findAll { it }.collect {
    java.nio.file.FileSystems.default.getPathMatcher('glob:' + it) } }
def excluded = globs(props['build.excludes'])
def included = globs(props['build.include'])
File srcRoot = new File(project.basedir, 'src/main/java')
File stagedSrc = new File(project.build.sourceDirectory)
Set<String> wanted = new HashSet<>()
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!(f.name.endsWith('.java') || f.name.endsWith('.kt'))) return
    def rel = srcRoot.toPath().relativize(f.toPath())
    if (excluded.any { it.matches(rel) } && !included.any { it.matches(rel) }) return
    wanted << rel.toString()
    File link = new File(stagedSrc, rel.toString())
    if (!Files.isSymbolicLink(link.toPath())) { link.parentFile.mkdirs(); Files.createSymbolicLink(link.toPath(), f.toPath()) }
}
if (stagedSrc.isDirectory()) stagedSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!wanted.contains(stagedSrc.toPath().relativize(f.toPath()).toString())) f.delete()
}
log.info("sources: ${wanted.size()} files of src/main/java staged in ${stagedSrc}")
new File(project.basedir, 'stubs').eachDir { d ->
    if (d.name == 'objectbox' && project.properties['objectbox.standin'] != 'true') return // Arm only (pom profiles)
    if (d.name == 'server') project.addTestCompileSourceRoot(d.path) else project.addCompileSourceRoot(d.path)
}

if (!new File(frameworkRes).isFile()) {
    throw new IllegalStateException("${frameworkRes} missing: apt-get install -y aapt android-framework-res")
}

// ---------------------------------------------------------------- helpers
def unzip = { File zip, File dest, Closure<Boolean> accept ->
    String destPath = dest.canonicalPath + File.separator
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (!accept(e.name)) return
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(destPath)) throw new IllegalStateException("bad zip entry ${e.name} in ${zip}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            if (e.name.startsWith('META-INF/services/') && out.exists()) {
                // merge ServiceLoader registrations from several jars
                out.append('\n' + zf.getInputStream(e).getText('UTF-8'), 'UTF-8')
            } else {
                zf.getInputStream(e).withCloseable { ins -> Files.copy(ins, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
            }
        }
    }
}
// class entries only; no module-info (would turn target/classes into a module), no signatures/manifests
def classEntry = { String n ->
    !(n == 'module-info.class' || n.endsWith('/module-info.class') || n.startsWith('META-INF/versions/')
      || n == 'META-INF/MANIFEST.MF' || n ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA|EC)/)
}

// ---------------------------------------------------------------- AAPT2 -> aapt 1 rewriting
// Public android:attr names of the framework-res.apk we link against (API 29): attributes that
// newer AARs use from later APIs (android:lStar, API 31) do not exist there.
int frameworkApi = (props['android.framework.api'] ?: '29') as int
File fwAttrsFile = new File(target, 'framework-attrs.txt')
if (!fwAttrsFile.isFile()) {
    Process p = new ProcessBuilder([aapt, 'dump', 'resources', frameworkRes]).redirectErrorStream(false).start()
    Set<String> names = new TreeSet<>()
    Thread drain = Thread.start { p.errorStream.text }
    p.inputStream.eachLine('UTF-8') { line ->
        def m = line =~ /spec resource 0x0101[0-9a-f]{4} android:attr\/(\w+)/
        if (m.find()) names << m.group(1)
    }
    p.waitFor(); drain.join()
    if (names.size() < 1000) throw new IllegalStateException("could not list framework attrs from ${frameworkRes}")
    target.mkdirs(); fwAttrsFile.text = names.join('\n')
}
Set<String> frameworkAttrs = fwAttrsFile.readLines() as Set

// <macro name="x">value</macro> (AAPT2, material >= 1.6): collect from every AAR, inline @macro/x
Map<String, String> macros = [:]

def fixValuesXml = { String s ->
    s = s.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    s = s.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    s = s.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
    // a percentage in <dimen> (AAPT2 accepts it as a fraction)
    s = s.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    // <attr name="android:foo" format="..."/> in a declare-styleable: aapt 1 says "already defined".
    // An android: attr that API 29 lacks (android:lStar) becomes a local attr android_foo, so the
    // library's R.styleable.X_android_foo field still exists (the framework value is then ignored).
    s = s.replaceAll(/<attr\b[^>]*\bname="android:(\w+)"[^>]*?(\/?)>/) { all, String name, String close ->
        if (frameworkAttrs.contains(name)) return all.replaceAll(/\s+format="[^"]*"/, '')
        return "<attr name=\"android_${name}\" format=\"float|integer|boolean|color|dimension|fraction|string|reference\"${close}>"
    }
    // style items for attributes the framework does not have
    s = s.replaceAll(/(?s)<item\s+name="android:(\w+)"\s*>.*?<\/item>/) { all, String name ->
        frameworkAttrs.contains(name) ? all : ''
    }
    return s
}
def fixOtherXml = { String s ->
    // aapt 1 rejects forward references to an id that is declared later in the same file
    s = s.replaceAll(/="@id\//, '="@+id/')
    // attributes the API-29 framework does not have
    s = s.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, String name ->
        (frameworkAttrs.contains(name) || name in ['id']) ? all : ''
    }
    return s
}
def inlineMacros = { String s ->
    if (!macros || !s.contains('@macro/')) return s
    String prev = null
    while (prev != s) { prev = s; s = s.replaceAll(/@macro\/(\w+)/) { all, String n -> macros.containsKey(n) ? macros[n] : all } }
    return s
}
// res/<type>-...-vNN/ for NN above the framework API is dropped, as a compileSdk-29 build would ignore it
def tooNew = { String dirName ->
    def m = dirName =~ /-v(\d+)$/
    m.find() && (m.group(1) as int) > frameworkApi
}

// ---------------------------------------------------------------- 0. Jetifier
// byte search through a Latin-1 view (String.indexOf is fast; a Groovy loop is not)
def contains = { byte[] hay, String needle -> new String(hay, 'ISO-8859-1').indexOf(needle) >= 0 }
// true if any class (also inside a nested classes.jar / libs/*.jar) or res XML names android.support
def usesSupportLib
usesSupportLib = { InputStream ins ->
    def zin = new java.util.zip.ZipInputStream(ins)
    def e
    while ((e = zin.nextEntry) != null) {
        String n = e.name
        if (n.endsWith('.jar')) {
            if (usesSupportLib(new ByteArrayInputStream(zin.readAllBytes()))) return true
        } else if (n.endsWith('.class') && !n.startsWith('android/support/')) {
            if (contains(zin.readAllBytes(), 'android/support/')) return true
        } else if ((n.startsWith('res/') && n.endsWith('.xml')) || n == 'AndroidManifest.xml') {
            if (contains(zin.readAllBytes(), 'android.support.')) return true
        }
    }
    return false
}
File jetifiedRoot = new File(target, 'jetified')
Processor jetifier = null
// androidx and material are AndroidX already; they legitimately keep a few android.support.* names
def neverJetify = { a -> a.groupId.startsWith('androidx.') || a.groupId == 'com.google.android.material' }
Map<String, File> artifactFile = [:]
project.artifacts.findAll { it.type in ['aar', 'jar'] && it.scope in ['compile', 'runtime'] && !neverJetify(it) && it.file?.isFile() }.each { a ->
    File out = new File(jetifiedRoot, "${a.groupId}/${a.file.name}")
    if (out.isFile() && out.lastModified() >= a.file.lastModified()) { artifactFile[a.id] = out; return }
    boolean needs = a.file.withInputStream { usesSupportLib(it) }
    if (!needs) return
    if (jetifier == null) {
        jetifier = Processor.getField('Companion').get(null).createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false /*reversedMode*/, false /*rewritingSupportLib*/, true /*useFallbackIfTypeIsMissing*/,
                false /*allowAmbiguousPackages*/, true /*stripSignatures*/, null /*dataBindingVersion*/)
    }
    out.parentFile.mkdirs()
    jetifier.transform2([new FileMapping(a.file, out)] as Set, true, false)
    log.info("jetified ${a.id} -> ${out}")
    artifactFile[a.id] = out
}
// A plain jar that needs Jetifier would still be on the class path unjetified (none does so far)
artifactFile.findAll { id, f -> f.name.endsWith('.jar') }.each { id, f ->
    log.warn("jar ${id} references android.support; jetified copy at ${f} is NOT on the class path")
}

// ---------------------------------------------------------------- 1. explode AARs
def aars = project.artifacts.findAll { it.type == 'aar' }
List<File> resDirs = []
List<String> extraPackages = []
Map<String, List<File>> libraryRtxt = [:]   // package -> the R.txt files of the AARs with that package
long newestInput = Math.max(manifest.lastModified(), 0L)

List<Closure> stagingJobs = []
aars.each { a ->
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    File stamp = new File(dir, '.exploded-from')
    String id = "${a.groupId}:${a.artifactId}:${a.version}"
    File aarFile = artifactFile[a.id] ?: a.file
    boolean fresh = stamp.isFile() && stamp.text == id + '\n' + aarFile + '\n' + aarFile.lastModified()
    boolean test = a.scope == 'test'
    File classesTarget = test ? testClassesDir : classesDir
    File classesStamp = new File(classesTarget, ".aar-${a.groupId}-${a.artifactId}")
    if (!fresh) {
        dir.deleteDir(); dir.mkdirs()
        unzip(aarFile, dir) { true }
        stamp.text = id + '\n' + aarFile + '\n' + aarFile.lastModified()
    }
    if (!classesStamp.isFile() || !fresh) {
        List<File> jars = []
        if (new File(dir, 'classes.jar').isFile()) jars << new File(dir, 'classes.jar')
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jars << it }
        jars.each { unzip(it, classesTarget, classEntry) }
        classesStamp.parentFile.mkdirs(); classesStamp.text = id
    }
    if (test) return // test-only AARs (androidx.test:monitor): classes only

    File rtxt = new File(dir, 'R.txt')
    File res = new File(dir, 'res')
    String pkg = (new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /\bpackage\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
    if (pkg && ((rtxt.isFile() && rtxt.length() > 0) || res.isDirectory())) {
        extraPackages << pkg
        // an old AAR with res/ but no R.txt gets every symbol (as --extra-packages would give it)
        libraryRtxt.computeIfAbsent(pkg) { [] }
        if (rtxt.isFile()) libraryRtxt[pkg] << rtxt
    }
    if (res.isDirectory() && res.list().length > 0) {
        res.eachDir { d ->
            if (!d.name.startsWith('values')) return
            d.eachFileMatch(~/.*\.xml/) { f ->
                def m = f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/
                while (m.find()) macros[m.group(1)] = m.group(2).trim()
            }
        }
        File staged = new File(resRoot, "${a.groupId}/${a.artifactId}/res")
        if (!fresh || !staged.isDirectory()) {
            stagingJobs << {
                staged.deleteDir()
                res.eachDir { d ->
                    if (tooNew(d.name)) { log.debug("dropped ${d} (API > ${frameworkApi})"); return }
                    d.eachFileRecurse(groovy.io.FileType.FILES) { f ->
                        String rel = res.toPath().relativize(f.toPath()).toString()
                        File out = new File(staged, rel); out.parentFile.mkdirs()
                        if (f.name.endsWith('.xml')) {
                            String x = inlineMacros(f.getText('UTF-8'))
                            out.setText(d.name.startsWith('values') ? fixValuesXml(x) : fixOtherXml(x), 'UTF-8')
                        } else {
                            Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
                        }
                    }
                }
            }
        }
        resDirs << staged
    }
    newestInput = Math.max(newestInput, a.file.lastModified())
}
stagingJobs.each { it.call() }
// own packages whose code uses an unqualified or imported R: each gets a copy of the app's R
(props['android.rPackages'] ?: '').split(',')*.trim().findAll { it }.each { libraryRtxt.putIfAbsent(it, []) }
log.info("AARs: ${aars.size()} exploded, ${resDirs.size()} with res/ (${stagingJobs.size()} restaged, ${macros.size()} macros inlined), R packages: ${extraPackages.size()}")

// ---------------------------------------------------------------- 2./3. aapt
// android.rClasses=rtxt (default): aapt writes only the app's R; each library package gets an R
//   holding just the symbols of its own R.txt, with the app's final values (what AGP does).
// android.rClasses=extra-packages: aapt --extra-packages writes the full R into every package.
String rMode = props['android.rClasses'] ?: 'rtxt'
if (!(rMode in ['rtxt', 'extra-packages'])) throw new IllegalStateException("android.rClasses=${rMode}?")
if (appRes.isDirectory()) appRes.eachFileRecurse { newestInput = Math.max(newestInput, it.lastModified()) }
File rJava = new File(genDir, manifestPackage(manifest).replace('.', '/') + '/R.java')
boolean upToDate = apk.isFile() && rJava.isFile() && apk.lastModified() >= newestInput &&
        new File(target, 'aapt.args').isFile()

List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
                    '-M', manifest.path,
                    '-I', frameworkRes]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]            // first -S wins on conflicts
resDirs.each { cmd += ['-S', it.path] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
cmd += ['-J', genDir.path,
        '--output-text-symbols', target.path,                  // target/R.txt with final ids
        '-F', apk.path]
if (rMode == 'extra-packages' && extraPackages) cmd += ['--extra-packages', extraPackages.unique().join(':')]

String argsText = cmd.join('\n')
if (upToDate && new File(target, 'aapt.args').text == argsText) {
    log.info("aapt: ${apk} is up to date")
} else {
    genDir.deleteDir(); genDir.mkdirs()
    log.info('aapt: ' + cmd.collect { it.contains(' ') ? "'${it}'" : it }.join(' '))
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    if (out.trim()) log.info(out.trim())
    if (rc != 0) throw new IllegalStateException("aapt failed with exit code ${rc}")
    if (rMode == 'rtxt') writeLibraryRClasses(new File(target, 'R.txt'), libraryRtxt, genDir,
            manifestPackage(manifest), new File(target, 'r-missing.txt'), log)
    new File(target, 'aapt.args').text = argsText
}

// ---------------------------------------------------------------- 4. source root
project.addCompileSourceRoot(genDir.path)

/** Lines of an R.txt: "int type name value" or "int[] styleable name { v, ... }". */
static Map<String, List<String>> readRtxt(File f) {
    Map<String, List<String>> out = new LinkedHashMap<>()
    f.eachLine('UTF-8') { String line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m.matches()) out[m.group(2) + '/' + m.group(3)] = [m.group(1), m.group(2), m.group(3), m.group(4)]
    }
    return out
}

static void writeLibraryRClasses(File appRtxt, Map<String, List<File>> libraryRtxt, File genDir,
                                 String appPackage, File missingReport, def log) {
    Map<String, List<String>> finalIds = readRtxt(appRtxt)
    List<String> missing = []
    libraryRtxt.each { String pkg, List<File> files ->
        if (pkg == appPackage) return
        Map<String, List<String>> symbols = new LinkedHashMap<>()
        files.each { symbols.putAll(readRtxt(it)) }
        if (files.isEmpty()) symbols.putAll(finalIds)
        Map<String, List<String>> byType = new TreeMap<>()
        symbols.each { key, sym ->
            List<String> fin = finalIds[key]
            String value
            if (fin != null && fin[0] == sym[0]) {
                value = fin[3]
            } else {
                missing << "${pkg}: ${sym[0]} ${key}"
                value = sym[0] == 'int[]' ? '{ }' : '0'
            }
            byType.computeIfAbsent(sym[1]) { [] } << "        public static final ${sym[0]} ${sym[2]} = ${value};".toString()
        }
        StringBuilder sb = new StringBuilder()
        sb << (files ? "/* Symbols of the library's R.txt, ids of ${appPackage}.R. */\n" : "/* No R.txt in the AAR: all symbols of ${appPackage}.R. */\n")
        sb << "package ${pkg};\n\npublic final class R {\n    private R() {}\n"
        byType.each { type, fields ->
            sb << "    public static final class ${type} {\n        private ${type}() {}\n"
            fields.each { sb << it << '\n' }
            sb << "    }\n"
        }
        sb << "}\n"
        File out = new File(genDir, pkg.replace('.', '/') + '/R.java')
        out.parentFile.mkdirs()
        out.setText(sb.toString(), 'UTF-8')
    }
    missingReport.text = missing.join('\n')
    log.info("library R classes: ${libraryRtxt.size()} packages from their R.txt" +
            (missing ? "; ${missing.size()} symbols not in the app's resources set to 0 (see ${missingReport})" : ''))
}

static String manifestPackage(File manifest) {
    def m = manifest.getText('UTF-8') =~ /\bpackage\s*=\s*"([^"]+)"/
    if (!m.find()) throw new IllegalStateException("no package in ${manifest}")
    return m.group(1)
}
