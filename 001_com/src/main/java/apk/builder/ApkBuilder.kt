/*
 * Builds an APK from a Project inside a private build directory. It copies the bundled "build"
 * assets there, writes icon PNGs and launcher icons, edits the XML resources and manifest, runs
 * aapt to package resources and then add classes.dex, and signs the result with ZipSigner. build()
 * runs its checks on the caller's thread and then runs doBuild in an IO coroutine. Every step
 * reports a (percent, label) pair through progressListener, which records lastProgress and
 * forwards the pair to the caller's callback. The steps read files written by earlier ones, so
 * their order in doBuild must be kept.
 */
package apk.builder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleOwner
import com.ml.custom.apkbuilder.LifecycleCoroutineListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.PrivateKey
import java.security.cert.X509Certificate
import kellinwood.security.zipsigner.ZipSigner
import kellinwood.security.zipsigner.optional.KeyStoreFileManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.apache.commons.io.FileUtils

class ApkBuilder(private val mProject: Project, private val mContext: Context) {
    /**
     * Progress milestones as (percent, label). The percents rise in the order doBuild runs the
     * steps. SIGN_APK_START and SIGN_START share 81 because signApk reports one and signZip the
     * other straight after it.
     */
    companion object {
        val PROGRESS_START = Pair(0, "start package up")
        val PROGRESS_PREPARE = Pair(2, "preparing workspace")
        val PROGRESS_COPY_ASSETS_START = Pair(5, "start copy assets")
        val PROGRESS_COPY_ASSETS_END = Pair(10, "end copy assets")
        val PROGRESS_ADD_ICONS_START = Pair(11, "start add icons")
        val PROGRESS_ADD_ICONS_END = Pair(15, "end add icons")
        val PROGRESS_EDIT_APPFILTER_START = Pair(16, "start edit AppFilter")
        val PROGRESS_EDIT_APPFILTER_END = Pair(20, "end edit AppFilter")
        val PROGRESS_COPY_APPFILTER_START = Pair(21, "start copy AppFilter to assets")
        val PROGRESS_COPY_APPFILTER_END = Pair(25, "end copy AppFilter to assets")
        val PROGRESS_COPY_LAUNCH_START = Pair(26, "start copy launch file")
        val PROGRESS_COPY_LAUNCH_END = Pair(30, "end copy launch file")
        val PROGRESS_EDIT_MANIFEST_START = Pair(31, "start edit ManifestFile")
        val PROGRESS_EDIT_MANIFEST_END = Pair(35, "end edit ManifestFile")
        val PROGRESS_EDIT_APK_NAME_START = Pair(36, "start edit apk name")
        val PROGRESS_EDIT_APK_NAME_END = Pair(40, "end edit apk name")
        val PROGRESS_PACK_RES_START = Pair(41, "start pack resource")
        val PROGRESS_PACK_RES_END = Pair(60, "end pack resource")
        val PROGRESS_ADD_DEX_START = Pair(61, "start add dex to apk")
        val PROGRESS_ADD_DEX_END = Pair(80, "end add dex to apk")
        val PROGRESS_SIGN_APK_START = Pair(81, "start sign apk")
        val PROGRESS_SIGN_START = Pair(81, "start sign")
        val PROGRESS_SIGN_END = Pair(97, "end sign")
        val PROGRESS_SIGN_APK_END = Pair(98, "end sign apk")
        val PROGRESS_PACKAGE_DONE = Pair(99, "end package,success!")
    }

    private val LOG_TAG = "test_build_apk"
    private val buildDir: File = File(mContext.filesDir, "build")
    /**
     * Overwritten by every report, including failure reports, so it always holds the latest
     * milestone.
     */
    var lastProgress: Pair<Int, String> = PROGRESS_START

    /**
     * Records the milestone before forwarding it, so the exception handler knows which step
     * failed. Reports from inside doBuild arrive on an IO worker thread, not on the caller's
     * thread.
     */
    private var progressListener: (Pair<Int, String>, Exception?) -> Unit = { progress, ex ->
        run {
            lastProgress = progress
            buildCallback?.invoke(progress, ex)
        }
    }

    /**
     * Shared by all builds and replaced on every build() call, so a second concurrent build sends
     * the first build's remaining reports to the new callback.
     */
    private var buildCallback: ((Pair<Int, String>, Exception?) -> Unit)? = null

    /**
     * Turns any exception from the launched build into a failure report. The percent stays that of
     * lastProgress and the label becomes "build fail:" plus the message. For example, an aapt
     * failure after PROGRESS_PACK_RES_START is reported at 41, with the throwable wrapped in an
     * Exception.
     */
    inner class BuildExceptionHandler(private val apkBuilder: ApkBuilder) :
        AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            apkBuilder.progressListener(
                Pair(
                    apkBuilder.lastProgress.first,
                    "build fail:${exception.message}"
                ), Exception(exception)
            )
        }

    }

    /**
     * A SupervisorJob, so one failed build leaves the scope able to launch the next.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + BuildExceptionHandler(this))

    /**
     * Lives inside buildDir, so it comes from the copied assets and is replaced on every build
     * before it is made runnable.
     */
    private val aaptFile: File = File(buildDir, "aapt")

    /**
     * Passed to aapt through -I as the included base package.
     */
    private val frameworkDir: File = File(buildDir, "android.framework")

    /**
     * Returns as soon as the job is launched. A stale out-unsigned.apk is deleted first; if that
     * fails, the method returns before PREPARE without launching anything and without reporting a
     * failure.
     */
    fun build(
            lifecycleOwner: LifecycleOwner,
            outPutFile: File = File(mContext.getExternalFilesDir("apk"), mProject.name + ".apk"),
            keystore: Keystore = Keystore(),
            callback: ((Pair<Int, String>, Exception?) -> Unit)? = null
    ) {
        buildCallback = callback
        progressListener(PROGRESS_START, null)
        val unsignedApk = File(buildDir, "out-unsigned.apk")
        if (unsignedApk.exists()) {
            if (!unsignedApk.delete()) {
                return
            }
        }
        progressListener(PROGRESS_PREPARE, null)
        val job = scope.launch {
            doBuild(unsignedApk, outPutFile, keystore)
        }
        lifecycleOwner.lifecycle.addObserver(LifecycleCoroutineListener(job))
    }

    /**
     * Wipes buildDir first, so files from an earlier build cannot carry over into this one. If the
     * directory cannot be recreated, the method returns with neither a done report nor a failure
     * report. Any exception thrown by a step ends the build through BuildExceptionHandler.
     */
    private fun doBuild(unsignedApk: File, signedApk: File, keystore: Keystore) {
        if (buildDir.exists())
            BuildUtils.deleteDir(buildDir)
        if (!buildDir.mkdirs())
            return
        //copy build files
        copyAssets()
        copyIcons()
        editAppFilter()
        // Must follow editAppFilter, because it copies the edited XML files.
        copyAppFilterToAssets()
        createLauncherIcons()
        editManifest()
        editAppName()
        makeAaptExecutable()
        // packResources creates the unsigned APK and addDexToApk appends to it, so these two calls
        // cannot be swapped.
        packResources(unsignedApk)
        addDexToApk(unsignedApk)
        // The target is signed only if it is absent or could be deleted; otherwise the build
        // fails, as the old file would be reported as the new one.
        if (!signedApk.exists() || signedApk.delete()) {
            if (!signedApk.parentFile.exists()) {
                signedApk.parentFile?.mkdirs()
            }
            signApk(unsignedApk, signedApk, keystore)
        } else throw IOException("Unable to delete $signedApk")
        progressListener(PROGRESS_PACKAGE_DONE, null)
        // The report at 100 carries the signed APK's absolute path in place of a label, which
        // tells the caller where the output went.
        progressListener(Pair<Int,String>(100, signedApk.absolutePath),null)
    }

    /**
     * Runs "aapt add" with bare file names and buildDir, the aapt file's parent, as the working
     * directory, so both the APK and classes.dex are resolved there.
     */
    private fun addDexToApk(unsignedApkFile: File) {
        progressListener(PROGRESS_ADD_DEX_START, null)
        val classDexFile = File(buildDir, "classes.dex")
        val parameters = arrayOf(aaptFile.absolutePath, "add", "-v", unsignedApkFile.name, classDexFile.name)
        AaptRunner.runAapt(parameters, aaptFile.parentFile, aaptFile)
        progressListener(PROGRESS_ADD_DEX_END, null)
    }

    /**
     * Writes each icon as res/drawable/<iconName>.png at quality 100. If decoding yields null,
     * compress is skipped but the file is still created, and it is left empty.
     */
    private fun copyIcons() {
        progressListener(PROGRESS_ADD_ICONS_START, null)
        val drawableDir = File(buildDir, "res/drawable")
        if (!drawableDir.exists())
            drawableDir.mkdirs()
        for (iconItem in mProject.iconList) {
            val bitmap = BitmapFactory.decodeFile(iconItem.iconPath)
            val stream = FileOutputStream(File(drawableDir, "${iconItem.iconName}.png"))
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
        }
        progressListener(PROGRESS_ADD_ICONS_END, null)
    }

    private fun makeAaptExecutable() {
        BuildUtils.chmod(aaptFile, "777")
    }

    /**
     * Copies the whole "build" asset folder recursively into buildDir; later steps read the
     * manifest, aapt and XML files from there.
     */
    private fun copyAssets() {
        progressListener(PROGRESS_COPY_ASSETS_START, null)
        val assetPath = "build"
        val target = buildDir.absolutePath
        BuildUtils.copyAssets(mContext, assetPath, target)
        progressListener(PROGRESS_COPY_ASSETS_END, null)
    }

    /**
     * Keeps copies of both edited XML files under assets/ as well as under res/xml, creating
     * assets/ if the copied tree lacked it.
     */
    private fun copyAppFilterToAssets() {
        progressListener(PROGRESS_COPY_APPFILTER_START, null)
        val appFilterFile = File(buildDir, "res/xml/appfilter.xml")
        val drawableFile = File(buildDir, "res/xml/drawable.xml")
        val assetsDir = File(buildDir, "assets")
        if (!assetsDir.exists()) {
            assetsDir.mkdirs()
        }
        FileUtils.copyFile(appFilterFile, File(assetsDir, "appfilter.xml"))
        FileUtils.copyFile(drawableFile, File(assetsDir, "drawable.xml"))
        progressListener(PROGRESS_COPY_APPFILTER_END, null)
    }

    /**
     * Appends one entry per project icon to both XML files, with the boolean set differently for
     * each. The scale factor is written to /resources/scale in appfilter.xml only.
     */
    private fun editAppFilter() {
        progressListener(PROGRESS_EDIT_APPFILTER_START, null)
        //appfilter
        val appFilterFile = File(buildDir, "res/xml/appfilter.xml")
        XmlEditor.appendIconItems(appFilterFile, mProject.iconList, true)
        XmlEditor.setNodeAttribute(appFilterFile, "/resources/scale", "factor", mProject.scale.toString())
        //drawable
        val drawableFile = File(buildDir, "res/xml/drawable.xml")
        XmlEditor.appendIconItems(drawableFile, mProject.iconList, false)
        progressListener(PROGRESS_EDIT_APPFILTER_END, null)
    }

    /**
     * Writes the launcher bitmap at 48, 96, 144 and 192 pixels square into the mdpi, xhdpi, xxhdpi
     * and xxxhdpi mipmap folders. Without a launchBitmap, no file is written.
     */
    private fun createLauncherIcons() {
        progressListener(PROGRESS_COPY_LAUNCH_START, null)
        val bitmap = mProject.launchBitmap
        if (bitmap != null) {
            BuildUtils.saveScaledPng(bitmap, File(buildDir, String.format("res/%s/ic_launcher.png", "mipmap-mdpi")), 48, 48)
            BuildUtils.saveScaledPng(bitmap, File(buildDir, String.format("res/%s/ic_launcher.png", "mipmap-xhdpi")), 96, 96)
            BuildUtils.saveScaledPng(bitmap, File(buildDir, String.format("res/%s/ic_launcher.png", "mipmap-xxhdpi")), 144, 144)
            BuildUtils.saveScaledPng(bitmap, File(buildDir, String.format("res/%s/ic_launcher.png", "mipmap-xxxhdpi")), 192, 192)
        }
        progressListener(PROGRESS_COPY_LAUNCH_END, null)
    }

    private fun editManifest() {
        progressListener(PROGRESS_EDIT_MANIFEST_START, null)
        val manifestFile = File(buildDir, "AndroidManifest.xml")
        //set package
        XmlEditor.setNodeAttribute(manifestFile, "/manifest", "package", mProject.pkg)
        //set version name
        XmlEditor.setNodeAttribute(manifestFile, "/manifest", "android:versionName", mProject.versionName)
        //set version code
        XmlEditor.setNodeAttribute(manifestFile, "/manifest", "android:versionCode", mProject.versionCode)
        progressListener(PROGRESS_EDIT_MANIFEST_END, null)
    }

    private fun editAppName() {
        progressListener(PROGRESS_EDIT_APK_NAME_START, null)
        val resFile = File(buildDir, "res/values/strings.xml")
        XmlEditor.setNodeText(resFile, "//string[@name='app_name']", mProject.name)
        progressListener(PROGRESS_EDIT_APK_NAME_END, null)
    }

    /**
     * Packs assets, res and the manifest against the framework into the unsigned APK. Minimum SDK
     * 21 and target SDK 29 are passed on the command line, and all paths are absolute.
     */
    private fun packResources(unsignedApk: File) {
        progressListener(PROGRESS_PACK_RES_START, null)
        val assetsPath = File(buildDir, "assets").absolutePath
        val manifestFile = File(buildDir, "AndroidManifest.xml").absolutePath
        val resPath = File(buildDir, "res").absolutePath
        val outApkName = unsignedApk.absolutePath
        val parameters = arrayOf(aaptFile.absolutePath,
                "package",
                "--min-sdk-version",
                "21",
                "--target-sdk-version",
                "29",
                "-v",
                "-f", "-m", "-A",
                assetsPath, "-S", resPath, "-M", manifestFile, "-I", frameworkDir.absolutePath, "-F",
                outApkName
        )
        AaptRunner.runAapt(parameters, buildDir, aaptFile)
        progressListener(PROGRESS_PACK_RES_END, null)
    }

    /**
     * Reads the key from key.keystore in buildDir, so that file must be among the copied assets.
     * Only the passwords and the alias are taken from the Keystore argument.
     */
    private fun signApk(unsignedApkFile: File, signedApkFile: File, keystore: Keystore) {
        progressListener(PROGRESS_SIGN_APK_START, null)
        log(LOG_TAG, "start signing apk inputApk:$unsignedApkFile--outPutApk:$signedApkFile")
        val keystoreFile = File(buildDir, "key.keystore")
        val zipSigner = ZipSigner()
        signZip(
                zipSigner,
                keystoreFile.absolutePath,
                keystore.password.toCharArray(),
                keystore.alias,
                keystore.aliasPassword.toCharArray(),
                "SHA1withRSA",
                unsignedApkFile.absolutePath,
                signedApkFile.absolutePath
        )
        progressListener(PROGRESS_SIGN_APK_END, null)
    }

    //zip文件签名
    fun signZip(
            zipSigner: ZipSigner,
            keystorePath: String?,
            keystorePassword: CharArray?,
            alias: String?,
            aliasPassword: CharArray?,
            signatureAlgorithm: String?,
            inputPath: String?,
            outputPath: String?
    ) {
        // Registers the alias's certificate and private key with ZipSigner as "custom" and writes
        // a signed copy of inputPath to outputPath. An unknown alias makes getCertificate return
        // null, the cast then throws, and the build ends through the exception handler.
        progressListener(PROGRESS_SIGN_START, null)
        zipSigner.issueLoadingCertAndKeysProgressEvent()
        val keyStore =
                KeyStoreFileManager.loadKeyStore(keystorePath, keystorePassword)
        val cert =
                keyStore.getCertificate(alias) as X509Certificate
        val key = keyStore.getKey(alias, aliasPassword) as PrivateKey
        zipSigner.setKeys("custom", cert, key, signatureAlgorithm, null)
        zipSigner.signZip(inputPath, outputPath)
        progressListener(PROGRESS_SIGN_END, null)
    }

    private fun log(tag: String, text: String) {
    }
}
