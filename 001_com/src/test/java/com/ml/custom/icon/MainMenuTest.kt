/*
 * Robolectric tests for the main screen's options menu and for the app's crash handler. Each test
 * launches the app and accepts the opening dialog, then runs menu items through the toolbar and
 * reads the dialogs they show through ShadowDialog. Menu actions and button taps are followed by
 * idling the main looper, because the listeners and dialogs they lead to are posted there. Results
 * are checked through Robolectric shadows for toasts, started activities and the clipboard, and
 * through MediaStore for saved images.
 */
package com.ml.custom.icon

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.crash.CrashHandler
import app.dialog.AdapterConfigDialog
import com.google.android.material.textfield.TextInputLayout
import com.ml.custom.icon.Start.Companion.waitUntil
import com.ml.custom.icon.activity.NewMainActivity
import com.ml.custom.icon.db.IconInfo
import com.ml.custom.icon.db.User
import com.ml.custom.icon.db.formatString
import com.ml.custom.icon.viewmodel.UserInfoViewModel
import com.pelmevex.basewheel.base.WebActivity
import com.pelmevex.basewheel.crash.CrashMessageActivity
import java.io.File
import java.security.Permission
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private lateinit var main: NewMainActivity

    @Before
    fun startAndAgree() {
        main = Start.launch() as NewMainActivity
        // The opening dialog must be accepted before the menu is used.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * The cast fails if the latest dialog is not an AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Reads the standard message view; the !! fails on dialogs without one.
     */
    private fun message() = latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Taps the dialog's button; AlertDialog hands the tap to its listener through the main looper. */
    private fun AlertDialog.click(which: Int) {
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Performs the item through the main screen's options menu, as a tap on it does. */
    private fun menu(id: Int) {
        // performIdentifierAction calls the same handler as a tap on the item; flags are 0.
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun adapterDialogColor(): Int {
        // The callback is empty because only the dialog's background colour is read.
        AdapterConfigDialog.showAdapterDialog(main, IconInfo(), main.themePreferencesManager) {}
        // The first child of the dialog's content view must have a ColorDrawable background, or
        // the cast fails.
        return ((ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).background as ColorDrawable).color
    }

    @Test
    fun theThemeDialogAppliesTheChoiceWhichTheAppAndTheAdapterDialogKeep() {
        menu(R.id.menu_item_theme)
        val group = latestDialog().findViewById<RadioGroup>(R.id.theme_toggle_group)!!
        // With no choice made yet, theme_default is checked.
        assertEquals(R.id.theme_default, group.checkedRadioButtonId)
        // Checking the radio button applies the mode at once; there is no confirm step.
        group.check(R.id.theme_dark)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Started again (a new process forgets the night mode), the main screen is dark before its views are made.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // A new activity after the reset shows the choice was stored and applied again at start.
        main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits of uiMode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // Dark theme gives the adapter dialog a 0xFF1E1E1E background; light gives opaque white.
        assertEquals(0xFF1E1E1E.toInt(), adapterDialogColor())
        menu(R.id.menu_item_theme)
        latestDialog().findViewById<RadioGroup>(R.id.theme_toggle_group)!!.check(R.id.theme_light)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(0xFFFFFFFF.toInt(), adapterDialogColor())
    }

    @Test
    fun donateSavesTheWeChatImageToTheGalleryAndOpensAlipay() {
        menu(R.id.menu_item_donate)
        // Two items: 0 shows an image to save, 1 opens a web page.
        assertEquals(2, latestDialog().listView.count)
        latestDialog().listView.performItemClick(null, 0, 0)
        // Idling lets the dialog with the image show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        latestDialog().findViewById<ImageView>(R.id.img_wx_donate)!!.performLongClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Exactly one image row must exist, stored under DCIM.
        main.contentResolver.query(images, arrayOf(MediaStore.Images.Media.RELATIVE_PATH, MediaStore.Images.Media.DATA), null, null, null)!!.use {
            assertTrue(it.moveToFirst() && it.count == 1)
            assertEquals("DCIM", it.getString(0))
            // A PNG file's bytes 1 to 3 are the ASCII letters PNG, after the signature's first
            // byte.
            assertEquals("PNG", String(File(it.getString(1)).readBytes(), 1, 3))
        }

        menu(R.id.menu_item_donate)
        // Item 1 starts WebActivity with the page address in KEY_URL.
        latestDialog().listView.performItemClick(null, 1, 1)
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://qr.alipay.com/example", web.getStringExtra(WebActivity.KEY_URL))
    }

    @Test
    fun aboutJoinsTheQqGroupAndIntroTellsWhatTheAppDoes() {
        menu(R.id.menu_item_about)
        assertEquals("做个图标包内测中,欢迎加群进行内测体验", message())
        // The About dialog's negative button starts the intent checked below.
        latestDialog().click(DialogInterface.BUTTON_NEGATIVE)
        val qq = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, qq.action)
        // The view intent is restricted to one package, so it opens only in that app.
        assertEquals("com.tencent.mobileqq", qq.`package`)
        assertEquals("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=123456789&card_type=group&source=qrcode", qq.dataString)

        menu(R.id.menu_item_intro)
        assertEquals("已有功能:自定义包名,打包App,自定义App图标/名称/版本号,多系统适配,获取安装的第三方图标包图标\n", message())
    }

    private fun activationDialog(): AlertDialog {
        // Counting shown dialogs first lets the wait detect the new one even though older dialogs
        // stay in the list.
        val before = ShadowDialog.getShownDialogs().size
        menu(R.id.menu_item_activate)
        // The activation dialog appears after asynchronous work.
        waitUntil { ShadowDialog.getShownDialogs().size > before }
        return latestDialog()
    }

    private fun user(): User {
        var user: User? = null
        // The user arrives through onComplete, so the wait below polls until it has been set.
        ViewModelProvider(main).get(UserInfoViewModel::class.java).getUserInfo(emptyList(), onComplete = { user = it })
        waitUntil { user != null }
        return user!!
    }

    @Test
    fun activationShowsTheExpiryAndTheDeviceIdAndCopiesTheId() {
        val dialog = activationDialog()
        val user = user()
        // The message ends with the user's expiration formatted by formatString.
        assertTrue(message().endsWith("过期时间:\n ${Date(user.expiration).formatString()}"))
        assertEquals("设备ID:${user.uuid}", dialog.findViewById<TextInputLayout>(R.id.text_input_layout)!!.helperText)
        // The neutral button copies the device id.
        dialog.click(DialogInterface.BUTTON_NEUTRAL)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(user.uuid, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("设备id复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun activationIgnoresABlankCodeAndRefusesCodesThatDoNotDecryptLeavingTheUserFree() {
        val before = user()
        val blank = activationDialog()
        // A single space counts as blank: OK shows no toast at all.
        blank.findViewById<TextView>(R.id.editText)!!.text = " "
        blank.click(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, ShadowToast.shownToastCount())
        // Base64 that the shipped public key does not decrypt, and text without Base64 in it (nothing to decrypt).
        for (code in listOf("c29tZSBjb2Rl", "激活码")) {
            val dialog = activationDialog()
            dialog.findViewById<TextView>(R.id.editText)!!.text = code
            dialog.click(DialogInterface.BUTTON_POSITIVE)
            assertEquals(code, "激活失败", ShadowToast.getTextOfLatestToast())
        }
        // Compared with equals to the user read before the tries, so failed codes changed nothing.
        assertEquals(before, user())
    }

    @Test
    fun anUncaughtExceptionWritesTheTraceThatTheCrashScreenShows() {
        // Unlike the other test classes, this one keeps the app's handler, and checks that it is
        // installed.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() === CrashHandler.instance)
        val previous = System.getSecurityManager()
        // Allows every permission but exit, which throws instead. The handler's exit then ends
        // only the dying thread, not the JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // The thread dies with the exception, so the default handler runs on it; join waits
            // for the handler to finish.
            Thread { throw IllegalStateException("broken") }.apply { start(); join() }
        } finally {
            // Restored in finally, so other tests run without this security manager even if join
            // fails.
            System.setSecurityManager(previous)
        }
        // The crash screen is started from the application, not the activity.
        val crash = shadowOf(main.application).nextStartedActivity
        assertEquals(CrashMessageActivity::class.java.name, crash.component!!.className)
        // The trace file's path comes in the crash_file_path extra.
        val file = File(crash.getStringExtra("crash_file_path")!!)
        assertEquals(main.getExternalFilesDir("crash"), file.parentFile)
        val text = file.readText()
        // The time it names the file by, the device and the stack trace.
        assertTrue(text, text.startsWith(file.name.removeSuffix(".trace") + "\nApp Version: 1.0_1") && text.contains("java.lang.IllegalStateException: broken"))
        val screen = Robolectric.buildActivity(CrashMessageActivity::class.java, crash).setup().get()
        // The crash screen shows the file's whole text.
        assertEquals(text, screen.activityBinding.tvInfo.text.toString())
    }
}
