/*
 * Drives the workspace list of the main screen through its views and checks what WorkInfoViewModel
 * and the Room database end up holding. startAndAgree launches the app through Start.launch and
 * accepts the agreement dialog before each test. addWorkspace then taps the floating button and
 * returns the binding of the first row. binding, list and viewModel are getters that are looked up
 * again on every read from main. Work that runs on other threads is awaited with waitUntil, which
 * keeps the main looper running until the condition holds.
 */
package com.ml.custom.icon

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.InputType
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.util.ImagePicker
import com.google.android.material.textfield.TextInputLayout
import com.ml.custom.icon.Start.Companion.waitUntil
import com.ml.custom.icon.activity.NewMainActivity
import com.ml.custom.icon.databinding.ActivityNewMainBinding
import com.ml.custom.icon.databinding.ItemWorkInfoDisplayBinding
import com.ml.custom.icon.db.DatabaseModule
import com.ml.custom.icon.db.WorkSpaceInfo
import com.ml.custom.icon.db.WorkSpaceInfoDiff
import com.ml.custom.icon.fragment.EditWorkInfoBottomSheetFragment
import com.ml.custom.icon.viewmodel.WorkInfoViewModel
import java.io.File
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WorkspaceTest {
    private lateinit var main: NewMainActivity
    private val binding get() = main.activityBinding as ActivityNewMainBinding
    private val list get() = main.findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * ViewModelProvider returns the activity's existing instance, so workSpaceInfos reflects the
     * edits made through the screens.
     */
    private val viewModel get() = androidx.lifecycle.ViewModelProvider(main).get(WorkInfoViewModel::class.java)

    @Before
    fun startAndAgree() {
        // Without the accept, the agreement dialog stays over the screen.
        main = Start.launch() as NewMainActivity
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun addWorkspace(): ItemWorkInfoDisplayBinding {
        binding.floatingActionButton.performClick()
        // Waits until the list shows exactly one row before binding it.
        waitUntil { list.childCount == 1 }
        return ItemWorkInfoDisplayBinding.bind(list.getChildAt(0))
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun theButtonAddsAWorkspaceThatTheListShowsAndTheDatabaseKeeps() {
        // A zone other than UTC+8: the stored creation time is still the moment it was made.
        val zone = TimeZone.getDefault()
        // The zone is switched only around creation and restored in finally, even when
        // addWorkspace times out.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Taken before creation; the check below allows 1000 ms of slack, e.g. made = 10_000
        // accepts a creation time from 9_000 up to now.
        val made = System.currentTimeMillis()
        val row = try { addWorkspace() } finally { TimeZone.setDefault(zone) }
        assertEquals("工程名", row.tvName.text.toString())
        assertEquals("0", row.tvIconNum.text.toString())
        val info = viewModel.workSpaceInfos[0]
        // The workspace folder is a direct child of the app's external DCIM directory.
        assertEquals(main.getExternalFilesDir(Environment.DIRECTORY_DCIM), File(info.fileDir).parentFile)
        // The app started again opens the same database file.
        val again = DatabaseModule.provideDatabase(main.applicationContext)
        // A second database handle, opened the way the app opens it, reads back what the first one
        // wrote.
        var stored: List<WorkSpaceInfo>? = null
        // observeForever needs no lifecycle owner, and the value is delivered on the main looper
        // that waitUntil runs.
        again.workSpaceInfoDao().getAll().observeForever(Observer { stored = it })
        waitUntil { stored != null }
        // The second handle is closed once it has been read.
        again.close()
        assertEquals(listOf(info.id), stored!!.map { it.id })
        assertTrue(stored!![0].createTime.time in made - 1000..System.currentTimeMillis())
    }

    @Test
    fun withoutActivationASecondWorkspaceIsRefusedWithTheHelpDialog() {
        addWorkspace()
        binding.floatingActionButton.performClick()
        // The message view is read with ?. because the dialog may not be showing yet.
        waitUntil { latestDialog().findViewById<TextView>(android.R.id.message)?.text == main.getString(R.string.about_tip) }
        // The refused tap adds nothing: the adapter still holds one item.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun tappingAWorkspaceOpensItsIconsAndUpReturns() {
        // A plain tap opens the workspace's icons, with its name as the screen title.
        addWorkspace().card.performClick()
        waitUntil { main.findNavController(R.id.myNavHostFragment).currentDestination!!.id == R.id.EditWorkInfoFragment }
        assertEquals("工程名", main.supportActionBar!!.title.toString())
        main.onSupportNavigateUp()
        waitUntil { main.findNavController(R.id.myNavHostFragment).currentDestination!!.id == R.id.homeFragment_Home }
    }

    @Test
    fun theSheetEditsTheWorkspaceAndDeletesItWithItsFolder() {
        // A long press opens the sheet under the tag EditWorkInfoBottomSheetFragment, and it must
        // be resumed before its binding is used.
        addWorkspace().card.performLongClick()
        waitUntil { main.supportFragmentManager.findFragmentByTag("EditWorkInfoBottomSheetFragment")?.isResumed == true }
        val sheet = main.supportFragmentManager.findFragmentByTag("EditWorkInfoBottomSheetFragment") as EditWorkInfoBottomSheetFragment
        val edit = sheet.binding
        // Each label edits its field through the input dialog and the list shows the change.
        for ((label, text) in listOf(edit.firstLabel to "图标", edit.thirdLabel to "my.pack", edit.fifthLabel to "7", edit.eighthLabel to "Pack", edit.seventhLabel to "描述")) {
            // A new input dialog is detected by the growing count of shown dialogs, because the
            // latest dialog alone could still be the previous one.
            val before = ShadowDialog.getShownDialogs().size
            label.performClick()
            waitUntil { ShadowDialog.getShownDialogs().size > before }
            val input = latestDialog()
            input.findViewById<TextView>(R.id.editText)!!.text = text
            // Only the package label's dialog shows the fixed prefix and plain text input, and the
            // stored package is just the typed part, "my.pack".
            if (label == edit.thirdLabel) {
                assertEquals("com.pelmevex.icon.", input.findViewById<TextInputLayout>(R.id.text_input_layout)!!.prefixText)
                assertEquals(InputType.TYPE_CLASS_TEXT, input.findViewById<TextView>(R.id.editText)!!.inputType)
            }
            input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The description is the last of the five edits, so the test waits until it shows in the
        // sheet.
        waitUntil { edit.tvDesc.text.toString() == "描述" }
        val info = viewModel.workSpaceInfos[0]
        // The version typed as "7" is stored as the Long 7.
        assertEquals(listOf("图标", "my.pack", 7L, "Pack"), listOf(info.title, info.versionInfo.pkg, info.versionInfo.version, info.versionInfo.name))
        waitUntil { ItemWorkInfoDisplayBinding.bind(list.getChildAt(0)).tvName.text.toString() == "图标" }
        // The list's change payload keeps the new title when it goes through a parcel.
        val parcel = Parcel.obtain()
        // The payload Bundle is written to a parcel and rewound to position 0 before it is read
        // back.
        parcel.writeBundle(WorkSpaceInfo.DIFF_CALLBACK.getChangePayload(WorkSpaceInfo(title = "工程名"), WorkSpaceInfo(title = "图标")) as Bundle)
        parcel.setDataPosition(0)
        // The test's class loader is passed so that WorkSpaceInfoDiff can be rebuilt from the
        // parcel.
        val diff = parcel.readBundle(javaClass.classLoader)!!.getParcelable<WorkSpaceInfoDiff>("diff")!!
        // Only the title differs, so desc stays null while changed is true.
        assertEquals(listOf<Any?>("图标", null, true), listOf(diff.title, diff.desc, diff.changed))

        // The launch icon: the picked image is copied into the workspace folder.
        edit.cvLaunch.performClick()
        // A tiny file whose three bytes let the copy be compared exactly.
        val picked = File(main.cacheDir, "launch.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Hands the sheet the result the picker would deliver, with the file's URI and the
        // picker's request code.
        sheet.onActivityResult(ImagePicker.getRequestCode(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The icon is complete once its path lies under the workspace folder.
        waitUntil { viewModel.workSpaceInfos[0].versionInfo.icon.startsWith(info.fileDir) }
        val icon = viewModel.workSpaceInfos[0].versionInfo.icon
        assertTrue(File(icon).readBytes().contentEquals(byteArrayOf(1, 2, 3)))

        // The scale dialog saves the slider's value.
        edit.ivScale.performClick()
        waitUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.slider) != null }
        latestDialog().findViewById<com.google.android.material.slider.Slider>(R.id.slider)!!.value = 0.8f
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { viewModel.workSpaceInfos[0].versionInfo.scale == 0.8f }
        // Saving the scale leaves the icon path unchanged.
        assertEquals(icon, viewModel.workSpaceInfos[0].versionInfo.icon)

        // The folder path is read before the delete, because afterwards the workspace is gone from
        // the list.
        val folder = File(viewModel.workSpaceInfos[0].fileDir)
        edit.btnDelete.performClick()
        waitUntil { list.adapter!!.itemCount == 0 }
        assertFalse(folder.exists())
    }
}
