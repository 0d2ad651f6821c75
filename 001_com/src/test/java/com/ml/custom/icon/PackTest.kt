/*
 * Runs real builds and checks their output. ApkBuilder is started through the icons screen or the
 * debug TestActivity, or called directly, and each test waits with a limit of 60 for a result. The
 * pack list test instead lists APK files written by hand. Built APKs are inspected with the aapt
 * command-line tool, apksig, ZipFile and the app's IconPackManager. The helpers write PNGs to the
 * cache, read launcher icons out of a built APK and run aapt as an outside process found on the
 * PATH. setUp runs before each test to remove the crash handler and empty FileProvider's static
 * root cache.
 */
package com.ml.custom.icon

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import apk.builder.AaptRunner
import apk.builder.ApkBuilder
import apk.builder.Project
import app.agreement.IconPackManager
import com.android.apksig.ApkVerifier
import com.ml.custom.icon.activity.TestActivity
import com.ml.custom.icon.db.IconComponentName
import com.ml.custom.icon.db.IconInfo
import com.ml.custom.icon.viewmodel.WorkInfoViewModel
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.ml.custom.icon.Start.Companion.click
import com.ml.custom.icon.Start.Companion.texts
import com.ml.custom.icon.Start.Companion.waitFor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPackageManager

/**
 * Packing: ApkBuilder turns a workspace (the icons screen's pack button) or the debug form into a signed
 * icon-pack APK built from the container template in assets/build; the APK list shows what was built.
 */
@RunWith(RobolectricTestRunner::class)
class PackTest {
    /**
     * The Robolectric application, new for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The app's CrashHandler would end the JVM on an uncaught exception.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // FileProvider keeps its roots in a static cache; Robolectric gives each test new folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun packButtonBuildsASignedIconPackThatOffersInstallAndShare() {
        // The short name clock becomes the last part of the package name checked below.
        val main = openIconsScreenAndPack("clock")
        // The wait dialog is the first shown dialog that is not an AlertDialog.
        val wait = waitFor { ShadowDialog.getShownDialogs().firstOrNull { it !is AlertDialog } }
        // The finished dialog is the latest AlertDialog that is still showing; waitFor returns the
        // first non-null value.
        val done = waitFor(60) { ShadowDialog.getLatestDialog().takeIf { it is AlertDialog && it.isShowing } }.window!!.decorView
        assertFalse(wait.isShowing)
        // The wait dialog's last text is the done message, set before it closed.
        assertEquals(ApkBuilder.PROGRESS_PACKAGE_DONE.second, texts(wait.window!!.decorView).last().toString())
        // The file is named after the workspace name, Clocks, in the external apk folder.
        val apk = File(app.getExternalFilesDir("apk"), "Clocks.apk")
        assertTrue(texts(done).map { it.toString() }.contains("打包已经完成,文件路径为:$apk"))
        click(done, "安装")
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // Install gets a FileProvider content URI under the apk root, not a file path.
        assertEquals("content://com.ml.custom.icon.FileProvider/apk/Clocks.apk", install.data.toString())
        click(done, "分享")
        val share = shadowOf(main).nextStartedActivity
        // Share goes through a chooser whose EXTRA_INTENT carries the ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        // A real icon pack: aapt reads it, apksig verifies it, IconPackManager finds it and reads its appfilter.
        val badging = aapt("dump", "badging", apk.path)
        // Both versionCode and versionName come from version = 3 set in the helper.
        assertTrue(badging, badging.startsWith("package: name='com.pelmevex.icon.clock' versionCode='3' versionName='3'"))
        assertTrue(badging, badging.contains("application-label:'Clocks'"))
        val appfilter = aapt("dump", "xmltree", apk.path, "res/xml/appfilter.xml")
        assertTrue(appfilter, appfilter.contains("factor=(type 0x4)0x3f4ccccd")) // 0.8
        // Each adapted component becomes an appfilter item written as
        // ComponentInfo{package/class}.
        assertTrue(appfilter, appfilter.contains("component=\"ComponentInfo{com.example.clock/com.example.clock.Main}\""))
        // The drawable is the icon name with a leading underscore: clock becomes _clock.
        assertTrue(appfilter, appfilter.contains("drawable=\"_clock\""))
        assertTrue(aapt("dump", "xmltree", apk.path, "res/xml/drawable.xml").contains("drawable=\"_clock\""))
        // The mdpi launcher icon is 48 px wide and red at its centre, from the red launch PNG.
        assertEquals(Color.RED, launcherIcon(apk, "mdpi", 48).getPixel(24, 24))
        val entries = ZipFile(apk).use { zip -> zip.entries().toList().map { it.name } }
        assertTrue(entries.containsAll(listOf("res/drawable/_clock.png", "classes.dex")))
        // apksig must find a valid signature.
        assertTrue(ApkVerifier.Builder(apk).build().verify().isVerified)
        val pm = shadowOf(app.packageManager)
        // getPackageArchiveInfo reads the built file, and its info is installed into the shadow
        // manager.
        pm.installPackage(app.packageManager.getPackageArchiveInfo(apk.path, 0)!!)
        // The package is the new one, while the activity class stays the template's.
        val activity = ComponentName("com.pelmevex.icon.clock", "com.ml.custom.appiconcontainer.MainActivity")
        pm.addActivityIfNotPresent(activity)
        // Registering the pick-icon action is what lets loadIconPacks find the package.
        pm.addIntentFilterForActivity(activity, IntentFilter("net.oneplus.launcher.icons.ACTION_PICK_ICON"))
        ShadowPackageManager.resources["com.pelmevex.icon.clock"] =
            Resources(AssetManager().apply { addAssetPath(apk.path) }, app.resources.displayMetrics, app.resources.configuration)
        // loadIconPacks returns packs keyed by package name.
        val pack = IconPackManager().apply { setContext(app) }.loadIconPacks(true)["com.pelmevex.icon.clock"]!!
        assertEquals("Clocks", pack.label)
        pack.loadAppFilter()
        // icons maps each component string to its drawable name.
        assertEquals(mapOf("ComponentInfo{com.example.clock/com.example.clock.Main}" to "_clock"), pack.icons)
        assertTrue(pack.loadDrawable("_clock") != null)

        // A pack with its appfilter in assets and a scale factor that is not a number: its items are read.
        val odd = File(app.cacheDir, "odd.apk")
        // A zip holding only assets/appfilter.xml, enough for the asset path read.
        ZipOutputStream(odd.outputStream()).use {
            it.putNextEntry(ZipEntry("assets/appfilter.xml"))
            it.write("<resources><scale factor=\"big\"/><item component=\"ComponentInfo{a/a.B}\" drawable=\"b\"/></resources>".toByteArray())
        }
        pm.installPackage(PackageInfo().apply { packageName = "com.example.odd"; applicationInfo = ApplicationInfo().apply { packageName = "com.example.odd" } })
        ShadowPackageManager.resources["com.example.odd"] =
            Resources(AssetManager().apply { addAssetPath(odd.path) }, app.resources.displayMetrics, app.resources.configuration)
        // IconPackInfo is an inner class, so it is made from an IconPackManager instance.
        val oddPack = IconPackManager().apply { setContext(app) }.IconPackInfo().apply { packageName = "com.example.odd" }
        oddPack.loadAppFilter()
        // The scale tag with factor big is passed over and the item is still read.
        assertEquals(mapOf("ComponentInfo{a/a.B}" to "b"), oddPack.icons)
    }

    @Test
    fun aPackageNameAaptRefusesClosesTheWaitAndShowsTheError() {
        // aapt rejects this package name and exits with code 1, which the message check below
        // expects.
        openIconsScreenAndPack("my-pack")
        val wait = waitFor { ShadowDialog.getShownDialogs().firstOrNull { it !is AlertDialog } }
        // The error dialog is the latest showing dialog that is not the wait dialog.
        val error = waitFor(60) { ShadowDialog.getLatestDialog().takeIf { it !== wait && it.isShowing } }
        assertFalse(wait.isShowing)
        val message = texts(error.window!!.decorView).last().toString()
        assertTrue(message, message.startsWith("build fail:") && message.contains("aapt exited with code 1"))
        // The failed build leaves no Clocks.apk behind.
        assertFalse(File(app.getExternalFilesDir("apk"), "Clocks.apk").exists())

        // aapt's error output is read while it runs, so more of it than a pipe holds does not stall the build.
        val err = System.err
        // System.err goes to a sink while the command runs and is restored below.
        System.setErr(PrintStream(OutputStream.nullOutputStream()))
        // sh writes 200000 x bytes to its standard error. The call runs on a daemon thread so
        // that, if it stalls, it cannot keep the JVM alive.
        val run = thread(isDaemon = true) { AaptRunner.runAapt(arrayOf("sh", "-c", "head -c 200000 /dev/zero | tr '\\0' x >&2"), null, File("/bin/sh")) }
        // join takes milliseconds: at most 20 seconds.
        run.join(20_000)
        System.setErr(err)
        // A thread still alive here means runAapt stalled on the flood of error output.
        assertFalse(run.isAlive)
    }

    @Test
    fun aBuilderBuildsAgainAfterAFailedBuild() {
        // TestActivity serves as the owner of both builds.
        val owner = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val project = Project(name = "Again", pkg = "my-pack")
        // One builder is used for both builds, so state left by the failure must not block the
        // second.
        val builder = ApkBuilder(project, app)
        // Progress arrives from the build thread, so the list must be safe across threads.
        val seen = CopyOnWriteArrayList<String>()
        builder.build(owner) { progress, _ -> seen.add(progress.second) }
        waitFor(60) { seen.lastOrNull()?.takeIf { it.startsWith("build fail") } }
        // pkg is changed on the Project already passed to the builder, and the second build is
        // expected to use it.
        project.pkg = "com.example.again"
        builder.build(owner) { progress, _ -> seen.add(progress.second) }
        val apk = File(app.getExternalFilesDir("apk"), "Again.apk")
        // Stops at the APK path for success, or at a failure message.
        waitFor(60) { seen.lastOrNull()?.takeIf { it == apk.path || it.startsWith("build fail") } }
        assertEquals(apk.path, seen.last())
    }

    @Test
    fun packListListsTheBuiltApksAndDeletesInstallsAndSharesThem() {
        val main = Start.launch()
        // 同意 accepts the opening dialog.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "同意")
        // Opens the APK list destination.
        main.findViewById<View>(R.id.downloadFragment).performClick()
        val empty = waitFor { main.findViewById<TextView>(R.id.tv_empty) }
        // With no APK files yet, the empty view is shown.
        assertEquals(View.VISIBLE, empty.visibility)
        // Two files whose text is their own name; the list only needs files in the apk folder.
        val apks = listOf("Clocks.apk", "Maps.apk").map { File(app.getExternalFilesDir("apk"), it).apply { writeText(it) } }
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // A drag from y 10 to 400 on the SwipeRefreshLayout starts a refresh.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
            .forEach { (action, y) -> refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0)) }
        // The pull ends with the spinner's animation, whose end refreshes the list; Robolectric draws no
        // frames, so the animation is ended here.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
            .invoke(refresh.children.first { it !is RecyclerView })
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for position 1, so both files are listed.
        val row = waitFor { list.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals(View.GONE, empty.visibility)
        val deleted = row.findViewById<TextView>(R.id.tv_apk_name).text.toString()
        // Deleting the second row removes that file.
        row.findViewById<View>(R.id.ib_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.adapter!!.itemCount)
        // Only the deleted row's file is gone.
        assertEquals(listOf(deleted), apks.filterNot { it.exists() }.map { it.name })
        val left = list.findViewHolderForAdapterPosition(0)!!.itemView
        left.findViewById<View>(R.id.ib_install).performClick()
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The URI ends with the remaining file's name.
        assertEquals("content://com.ml.custom.icon.FileProvider/apk/" + left.findViewById<TextView>(R.id.tv_apk_name).text, install.data.toString())
        left.findViewById<View>(R.id.ib_share).performClick()
        assertEquals(Intent.ACTION_SEND, shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun debugPackFormPacksItsLaunchIconListsTheProgressAndTakesAPickedOne() {
        val form = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        form.findViewById<EditText>(R.id.et_packageName).setText("com.example.debugpack")
        form.findViewById<EditText>(R.id.et_apkName).setText("Debug")
        // The preview's own app_icon is 48 x 48 px here, one of the launcher sizes.
        val launch = form.findViewById<ImageView>(R.id.iv_apk_launch)
        // Kept to check after the build that packing did not recycle it and that its colour
        // reached the APK.
        val own = (launch.drawable as BitmapDrawable).bitmap
        form.findViewById<View>(R.id.btn_pack).performClick()
        val apk = File(app.getExternalFilesDir("apk"), "Debug.apk")
        val info = form.findViewById<TextView>(R.id.tv_info)
        // Waits until the info text ends with the path or reports a failure.
        waitFor(60) { info.text.takeIf { it.endsWith(apk.path) || it.contains("build fail") } }
        assertTrue(info.text.toString(), info.text.endsWith(apk.path))
        // The start message is on the second line of the info text.
        assertEquals(ApkBuilder.PROGRESS_START.second, info.text.lines()[1].trim())
        assertTrue(info.text.contains(ApkBuilder.PROGRESS_SIGN_APK_END.second))
        val badging = aapt("dump", "badging", apk.path)
        assertTrue(badging, badging.startsWith("package: name='com.example.debugpack'") && badging.contains("application-label:'Debug'"))
        assertFalse(own.isRecycled)
        // The xxxhdpi icon is 192 px wide; its centre (96, 96) must match the preview's centre
        // (24, 24).
        assertEquals(own.getPixel(24, 24), launcherIcon(apk, "xxxhdpi", 192).getPixel(96, 96))

        form.findViewById<View>(R.id.btn_choose_launch_icon).performClick()
        val pick = shadowOf(form).nextStartedActivityForResult
        // A green 64 x 64 PNG is handed back as the picked image.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(png("pick", Color.GREEN)))))
        // The preview shows the green image once it has loaded.
        waitFor { (launch.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.getPixel(0, 0) == Color.GREEN } }

        // A preview that holds no bitmap packs with the template's own launcher icon.
        info.text = ""
        // A ColorDrawable has no bitmap to pack.
        launch.setImageDrawable(ColorDrawable(Color.BLUE))
        form.findViewById<View>(R.id.btn_pack).performClick()
        waitFor(60) { info.text.takeIf { it.endsWith(apk.path) || it.contains("build fail") } }
        // The build with the template icon still ends with the path.
        assertTrue(info.text.toString(), info.text.endsWith(apk.path))
    }

    /** Adds a workspace with one adapted icon the way the app stores it, opens it and presses the pack button. */
    private fun openIconsScreenAndPack(pkg: String): AppCompatActivity {
        val main = Start.launch()
        click(ShadowDialog.getLatestDialog().window!!.decorView, "同意")
        // Storage permissions are granted before the build.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val workspaces = ViewModelProvider(main)[WorkInfoViewModel::class.java]
        main.findViewById<View>(R.id.floatingActionButton).performClick()
        // Waits for the workspace the button added.
        val ws = waitFor { workspaces.workSpaceInfos.firstOrNull() }
        // Sets the package name from the caller, name Clocks, version 3, scale 0.8 and a red
        // launch PNG.
        ws.versionInfo.apply { this.pkg = pkg; name = "Clocks"; version = 3; scale = 0.8f; icon = png("launch", Color.RED) }
        ws.iconList = mutableListOf(IconInfo(iconName = "clock", appName = "Clock", iconPath = png("clock", Color.BLUE),
            adapterComponentNames = mutableListOf(IconComponentName("com.example.clock", "com.example.clock.Main"))))
        // Stored through the view model, the way the app saves a workspace.
        workspaces.updateWorkSpaceInfo(ws)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the stored icon list is visible in the model.
        waitFor { workspaces.workSpaceInfos[0].iconList.firstOrNull() }
        waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.container).performClick()
        // The pack button is found in fab_bar by its text.
        click(waitFor { main.findViewById(R.id.fab_bar) }, "打包\uD83D\uDCE6")
        return main
    }

    /**
     * Writes a solid 64 x 64 PNG into the cache and returns its path; the same name overwrites the
     * earlier file.
     */
    private fun png(name: String, color: Int): String {
        val file = File(app.cacheDir, "$name.png")
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /**
     * Reads res/mipmap-<density>-v4/ic_launcher.png from the APK and checks that its width equals
     * size.
     */
    private fun launcherIcon(apk: File, density: String, size: Int): Bitmap = ZipFile(apk).use { zip ->
        BitmapFactory.decodeStream(zip.getInputStream(zip.getEntry("res/mipmap-$density-v4/ic_launcher.png")))
    }.also { assertEquals(size, it.width) }

    /**
     * Runs aapt from the PATH with error output merged into the text returned; the exit code is
     * not checked.
     */
    private fun aapt(vararg args: String): String =
        ProcessBuilder(listOf("aapt") + args).redirectErrorStream(true).start().inputStream.bufferedReader().readText()
}
