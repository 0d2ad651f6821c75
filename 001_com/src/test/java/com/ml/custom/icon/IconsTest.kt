/*
 * Robolectric tests for the icon list of one workspace. Each test starts the app through Start,
 * accepts the opening dialog, adds a workspace and opens its icons fragment. It then drives rows
 * by tapping views and dialogs. Results are read back both from the RecyclerView's rows and from
 * the first workspace's iconList in WorkInfoViewModel. Writes reach the list asynchronously, so
 * waits compare the two. Helpers must run in order: a row has to exist, and the list has to have
 * caught up with the model (settled), before a row's buttons are tapped.
 */
package com.ml.custom.icon

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ml.custom.icon.Start.Companion.click
import com.ml.custom.icon.Start.Companion.waitUntil
import com.ml.custom.icon.Start.Companion.withText
import com.ml.custom.icon.activity.IconPackageActivity
import com.ml.custom.icon.adapter.IconInfoAdapter
import com.ml.custom.icon.activity.NewMainActivity
import com.ml.custom.icon.databinding.ActivityIconPackageBinding
import com.ml.custom.icon.databinding.ActivityNewMainBinding
import com.ml.custom.icon.databinding.ItemIconInfoBinding
import com.ml.custom.icon.db.ComponentNameConverters
import com.ml.custom.icon.db.IconComponentName
import com.ml.custom.icon.dialog.AppListDialog
import com.ml.custom.icon.fragment.IconPackageFragment
import com.ml.custom.icon.fragment.nav.EditWorkInfoIconsFragment
import com.ml.custom.icon.viewmodel.WorkInfoViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPackageManager

@RunWith(RobolectricTestRunner::class)
class IconsTest {
    private lateinit var main: NewMainActivity
    private lateinit var icons: EditWorkInfoIconsFragment
    /**
     * The provider is asked on each read. For the same activity and class, ViewModelProvider
     * returns its stored instance, so every read reaches the same live model.
     */
    private val viewModel get() = ViewModelProvider(main).get(WorkInfoViewModel::class.java)
    /**
     * Read anew on each use rather than cached, so after a write the test sees whatever entry is
     * first in workSpaceInfos at that moment. The setup adds only one workspace.
     */
    private val workspace get() = viewModel.workSpaceInfos[0]
    private val list get() = icons.fragmentBinding.recyclerView
    /**
     * The !! throws when position i has no bound view holder, such as a row not laid out yet.
     * Callers therefore wait for childCount or the model first.
     */
    private fun row(i: Int) = ItemIconInfoBinding.bind(list.findViewHolderForAdapterPosition(i)!!.itemView)
    /**
     * Goes through positions 0 until childCount via row(), so it expects those first adapter
     * positions all to be bound. The names come back in position order.
     */
    private fun names() = (0 until list.childCount).map { row(it).tvName.text.toString() }

    /** Starts the app, agrees, adds a workspace and opens its icons screen. */
    @Before
    fun openIcons() {
        // The cast fails if the app does not open on NewMainActivity.
        main = Start.launch() as NewMainActivity
        // The app's CrashHandler would end the test JVM on an exception in a background thread.
        Thread.setDefaultUncaughtExceptionHandler(null)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Looked up before the button press so the wait below can count workspace rows as they
        // appear.
        val workspaces = main.findViewById<RecyclerView>(R.id.recyclerView)
        (main.activityBinding as ActivityNewMainBinding).floatingActionButton.performClick()
        // One row means the floating button's insert has reached the list; tapping before that
        // would find no child at index 0.
        waitUntil { workspaces.childCount == 1 }
        // Tapping the row's container navigates to the icons fragment, which the next wait looks
        // for.
        workspaces.getChildAt(0).findViewById<View>(R.id.container).performClick()
        // current() gives null until navigation has a primary fragment, and null is not an
        // instance, so the check stays false instead of throwing.
        waitUntil { current() is EditWorkInfoIconsFragment }
        icons = current() as EditWorkInfoIconsFragment
        // Waiting for resume makes sure fragmentBinding and its views exist before list and
        // fabAddIcon are used.
        waitUntil { icons.isResumed }
    }

    /**
     * The nav host keeps its destinations in its child fragment manager, whose
     * primaryNavigationFragment is the one shown. The !! fails if myNavHostFragment is absent from
     * the layout.
     */
    private fun current() = main.supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * rows is the total expected after the press, not how many to add: after one row, addRow(2)
     * adds a second. Both the model and the views must reach that count before settled runs.
     */
    private fun addRow(rows: Int) {
        icons.fragmentBinding.fabAddIcon.performClick()
        waitUntil { workspace.iconList.size == rows && list.childCount == rows }
        settled()
    }

    /**
     * The most recent dialog Robolectric saw, which may already be dismissed; callers cast it to
     * the type they expect.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog()

    /**
     * Waits until the list has shown the workspace's own icons for a while, as a user sees it
     * before the next tap: Room may answer one write more than once.
     */
    private fun settled() {
        // Counts consecutive checks in which the adapter shows exactly the model's entries; any
        // mismatch sets it back to zero.
        var stable = 0
        waitUntil {
            val shown = (list.adapter as IconInfoAdapter).currentList
            // Compared by identity (===), so a list holding equal but different objects, such as
            // one from an older emission, does not count as matching.
            val same = shown.size == workspace.iconList.size && shown.indices.all { shown[it] === workspace.iconList[it] }
            stable = if (same) stable + 1 else 0
            // Eleven matching checks in a row are needed: ten matches followed by one mismatch
            // resets the count to 0 and starts again.
            stable > 10
        }
    }

    /**
     * Settling first keeps the tap on row i from landing on a list that a late emission is about
     * to replace.
     */
    private fun rename(i: Int, name: String) {
        settled()
        row(i).ivEdit.performClick()
        // The condition holds at once, so this waitUntil is called only for what it does before
        // its first check. The dialog lookup below depends on that.
        waitUntil { true }
        (latestDialog() as AlertDialog).apply {
            findViewById<TextView>(R.id.editText)!!.text = name
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Finishes once any shown row carries the name; it does not check that it is row i.
        waitUntil { names().contains(name) }
    }

    /**
     * Registers an app with the shadow package manager: a package with this label and one activity
     * with the same label and intent filter. Queries for the filter's action then return it.
     */
    private fun installApp(label: String, pkg: String, cls: String, filter: IntentFilter) {
        val pm = shadowOf(main.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        // addActivityIfNotPresent returns the activity's info, whose label is set too, so code
        // reading either the app label or the activity label gets the same name.
        pm.addActivityIfNotPresent(ComponentName(pkg, cls)).nonLocalizedLabel = label
        pm.addIntentFilterForActivity(ComponentName(pkg, cls), filter)
    }

    /**
     * The filter a home screen lists apps by: ACTION_MAIN with CATEGORY_LAUNCHER.
     */
    private fun launcher() = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }

    @Test
    fun theButtonAddsAnEmptyRowThatRoomKeeps() {
        // A new row starts with zero components and an empty app name.
        addRow(1)
        assertEquals("0", row(0).tvAdapterNum.text.toString())
        assertEquals("", workspace.iconList[0].appName)
    }

    @Test
    fun tappingARowPicksAnInstalledAppFromTheLetterIndexedList() {
        // Sixteen labels, two of them outside the Latin alphabet, so the picker's sorting by
        // firstChar is checked across many letters and mixed scripts.
        for (name in listOf("Alarm", "Browser", "Camera", "Docs", "Email", "Files", "Gallery", "Music", "Notes", "Phone", "Radio", "Store", "Tasks", "Weather", "相机", "时钟")) {
            // Each label gets its own package from its hashCode. The hash is taken as unsigned so
            // a negative value puts no minus sign in the name. All apps share one class name.
            installApp(name, "com.example.${name.hashCode().toUInt()}", "com.example.Main", launcher())
        }
        addRow(1)
        list.getChildAt(0).performClick()
        // The app picker is a dialog fragment added to the icons fragment's child manager.
        waitUntil { icons.childFragmentManager.fragments.lastOrNull() is AppListDialog }
        val dialog = icons.childFragmentManager.fragments.last() as AppListDialog
        val appList = dialog.binding.mRecyclerView
        // Waits until the adapter reports more than sixteen items and at least one row is bound.
        waitUntil { appList.adapter!!.itemCount > 16 && appList.childCount > 0 }
        // Confirming with nothing chosen just closes.
        dialog.binding.btnPositive.performClick()
        waitUntil { !dialog.isAdded }
        // Confirming with no selection left the row unassigned.
        assertEquals("", workspace.iconList[0].appName)

        list.getChildAt(0).performClick()
        // Waits for the second picker to be resumed, so its binding and list exist before they are
        // read.
        waitUntil { (icons.childFragmentManager.fragments.lastOrNull() as? AppListDialog)?.isResumed == true }
        val again = (icons.childFragmentManager.fragments.last() as AppListDialog).binding
        waitUntil { again.mRecyclerView.childCount > 0 }
        // appList is read from AppListDialog's companion, the list the picker shows; its firstChar
        // values must already be in sorted order.
        val names = AppListDialog.appList.map { it.firstChar }
        assertEquals(names.sorted(), names)
        // The side bar scrolls the list to the first app of the touched letter, under its header.
        val bar = again.sideBar
        // The touch lands at 18.5/27 of the bar's height: for a bar 270 px tall, y = 185. The test
        // expects that point to stand for S.
        val y = bar.height * (18.5f / 27)
        // Only a down event is sent, so the scroll checked below has to follow from the touch
        // itself.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, bar.width / 2f, y, 0))
        waitUntil { true }
        val layout = again.mRecyclerView.layoutManager as LinearLayoutManager
        val first = AppListDialog.appList[layout.findFirstVisibleItemPosition()]
        assertEquals('S', first.firstChar)
        // A top decoration taller than zero on the first visible item is the letter header above
        // it.
        assertTrue(layout.getTopDecorationHeight(layout.findViewByPosition(layout.findFirstVisibleItemPosition())!!) > 0)
        // Choosing "时钟" and confirming gives the row that app.
        val clock = AppListDialog.appList.indexOfFirst { it.appName == "时钟" }
        again.mRecyclerView.findViewHolderForAdapterPosition(clock)!!.itemView.performClick()
        again.btnPositive.performClick()
        waitUntil { workspace.iconList[0].appName == "时钟" && row(0).tvName.text.toString() == "时钟" }
        val info = workspace.iconList[0]
        // The chosen app's launcher activity becomes the row's single component, under the package
        // installApp gave it.
        assertEquals(listOf(IconComponentName(info.pkg, "com.example.Main")), info.adapterComponentNames)
        // The app's icon is written as a non-empty file inside the workspace folder.
        assertTrue(info.iconPath.startsWith(workspace.fileDir) && File(info.iconPath).length() > 0)
    }

    @Test
    fun theRowButtonsSetTheImageRenameEditTheComponentsAndDelete() {
        addRow(1)
        // image: from the gallery, copied into the workspace folder
        row(0).ivIcon.performClick()
        waitUntil { true }
        (latestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Robolectric records the startActivityForResult call, and its own intent is handed back
        // so the result reaches the same request.
        val pick = shadowOf(main).nextStartedActivityForResult
        // Three marker bytes let the stored copy be compared byte for byte.
        val picked = File(main.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The model's iconPath moves into the workspace folder only once the copy is stored.
        waitUntil { workspace.iconList[0].iconPath.startsWith(workspace.fileDir) }
        val image = File(workspace.iconList[0].iconPath)
        assertTrue(image.readBytes().contentEquals(byteArrayOf(9, 8, 7)))

        // rename
        rename(0, "Mail")
        assertEquals("Mail", workspace.iconList[0].appName)

        // components: add one, write it as {package/class}, OK saves
        settled()
        row(0).ivAdapter.performClick()
        waitUntil { true }
        // A var because the long press below opens a new component dialog and reassigns it.
        var components = latestDialog().window!!.decorView
        components.findViewById<View>(R.id.fab_add_adapter).performClick()
        // One press of fab_add_adapter adds one blank component row.
        waitUntil { components.findViewById<RecyclerView>(R.id.mRecyclerView).childCount == 1 }
        // Tapping a row's text opens a text dialog that edits that entry.
        components.findViewById<View>(R.id.tv_text).performClick()
        (latestDialog() as AlertDialog).apply {
            // The {package/class} text is expected to become IconComponentName("com.example.mail",
            // "com.example.mail.Inbox"), as the wait below checks.
            findViewById<TextView>(R.id.editText)!!.text = "{com.example.mail/com.example.mail.Inbox}"
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil { true }
        // Start.click finds the confirm button by its text, 确定.
        click(components, "确定")
        waitUntil { workspace.iconList[0].adapterComponentNames == listOf(IconComponentName("com.example.mail", "com.example.mail.Inbox")) }
        // The row's count label follows the saved list, here 1.
        waitUntil { row(0).tvAdapterNum.text.toString() == "1" }
        // The components' own column form reads back as components.
        val converters = ComponentNameConverters()
        // Round trip through the Room converters: objectToString followed by stringToObject must
        // give back an equal list.
        assertEquals(workspace.iconList[0].adapterComponentNames, converters.stringToObject(converters.objectToString(workspace.iconList[0].adapterComponentNames)))

        // a long press opens the same list; an edit given up with Cancel keeps the old one
        settled()
        list.getChildAt(0).performLongClick()
        waitUntil { true }
        components = latestDialog().window!!.decorView
        val adapted = components.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The dialog starts with the one saved component.
        waitUntil { adapted.childCount == 1 }
        // Two rows added and the last one edited; then the top row is removed twice, each time its own.
        repeat(2) { components.findViewById<View>(R.id.fab_add_adapter).performClick() }
        // Three rows: the saved one plus two blanks.
        waitUntil { adapted.childCount == 3 }
        adapted.getChildAt(2).findViewById<View>(R.id.tv_text).performClick()
        (latestDialog() as AlertDialog).apply {
            findViewById<TextView>(R.id.editText)!!.text = "{x/y}"
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil { true }
        // Deleting child 0 twice removes the saved row and then the first blank, leaving the
        // edited row on top. Each wait checks the count fell by exactly one.
        for (left in listOf(2, 1)) {
            adapted.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
            waitUntil { adapted.childCount == left }
        }
        // The {x/y} row survives, showing each delete removed its own row and not the last one.
        assertEquals("{x/y}", adapted.getChildAt(0).findViewById<TextView>(R.id.tv_text).text.toString())
        click(components, "取消")
        waitUntil { true }
        // After Cancel, the model still starts with the mail component.
        assertEquals("com.example.mail", workspace.iconList[0].adapterComponentNames[0].packageName)

        // delete: the row and its image go
        settled()
        // Deleting the row removes its image file too, checked below.
        row(0).ivDelete.performClick()
        waitUntil { workspace.iconList.isEmpty() && list.childCount == 0 }
        assertFalse(image.exists())
    }

    @Test
    fun theMenuSortsTheRowsByAppName() {
        addRow(1)
        rename(0, "a")
        addRow(2)
        // The new row is found by its empty name rather than assumed to be last. If no row is
        // empty, indexOf gives -1 and row fails.
        rename(names().indexOf(""), "b")
        settled()
        // Robolectric's activity shadow runs the options item as a tap would.
        shadowOf(main).clickMenuItem(R.id.sort_asc)
        waitUntil { names() == listOf("a", "b") }
        shadowOf(main).clickMenuItem(R.id.sort_desc)
        waitUntil { names() == listOf("b", "a") }
    }

    @Test
    fun anIconTakenFromAnInstalledIconPackBecomesTheRowsImage() {
        addRow(1)
        // With no icon pack installed the screen has no tab.
        val empty = Robolectric.buildActivity(IconPackageActivity::class.java).setup().get()
        assertEquals(0, ActivityIconPackageBinding.bind(empty.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).tabLayout.tabCount)

        // The container's example pack: two icons, for Calc and Clock.
        val pack = "com.ml.custom.appiconcontainer"
        // A package with an activity that answers this pick-icon action counts as an icon pack.
        installApp("图标包", pack, "$pack.MainActivity", IntentFilter("net.oneplus.launcher.icons.ACTION_PICK_ICON"))
        // The installed app whose icon the pack supplies, listed by its label Clock.
        installApp("Clock", "com.example.clock", "com.example.clock.Alarm", launcher())
        // AssetManager's constructor and addAssetPath are hidden from the SDK, so they are reached
        // through reflection.
        val assets = AssetManager::class.java.newInstance()
        // The pack's resources are read from 002_app's compiled resource file, found relative to
        // the working directory.
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, File("../002_app/target/test-resources.ap_").absolutePath)
        // ShadowPackageManager hands out this Resources object for the pack's package name.
        ShadowPackageManager.resources[pack] = Resources(assets, main.resources.displayMetrics, main.resources.configuration)

        row(0).ivIcon.performClick()
        waitUntil { true }
        (latestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // The screen made again, as after a rotation: its page finds its pack again.
        val screen = Robolectric.buildActivity(IconPackageActivity::class.java, shadowOf(main).nextStartedActivity).setup().recreate().get()
        val binding = ActivityIconPackageBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The first tab carries the pack's label.
        assertEquals("图标包", binding.tabLayout.getTabAt(0)!!.text)
        lateinit var clock: View
        // withText finds the view showing Clock, and also keeps it for the tap below.
        waitUntil { screen.window.decorView.withText("Clock")?.also { clock = it } != null }
        // Its view made again lists the pack's icons once.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<IconPackageFragment>().single()
        // Detach then attach destroys and rebuilds the fragment's view without removing the
        // fragment itself.
        screen.supportFragmentManager.beginTransaction().detach(page).commitNow()
        screen.supportFragmentManager.beginTransaction().attach(page).commitNow()
        waitUntil { page.binding.progress.visibility == View.GONE }
        // One item after the rebuild: the pack's icons were not added to the list a second time.
        assertEquals(1, page.binding.mRecyclerView.adapter!!.itemCount)
        (clock.parent as ViewGroup).findViewById<View>(R.id.iv_icon).performClick()
        // Picking the icon closes the screen and stores the image in the workspace folder.
        waitUntil { screen.isFinishing && workspace.iconList[0].iconPath.startsWith(workspace.fileDir) }
        assertTrue(File(workspace.iconList[0].iconPath).length() > 0)
    }
}
