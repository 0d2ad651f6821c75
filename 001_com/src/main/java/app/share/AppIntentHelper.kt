/*
 * Starts system intents from UI code: it copies text to the clipboard, opens an APK file for
 * installation, and opens a chat or profile page in an external messaging app. No method keeps
 * state, and each acts at once; installApkPath only wraps its path in a File.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * 一些APP内使用到的Intent调用Helper
 */
object AppIntentHelper {

    /**
     * 复制到剪贴板
     *
     * @param content 要复制的内容
     * @param toastText 显示的吐司内容，为空则不显示吐司
     */
    fun copyToClipboard(context: Context, content: String?, toastText: String?) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("copy", content)
        clipboardManager.setPrimaryClip(clipData)
        // A null or empty toastText skips the toast, but the clip is set in either case.
        if (!TextUtils.isEmpty(toastText)) {
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 安装APK文件
     */
    fun installApk(activity: FragmentActivity, apkFile: File) {
        if (apkFile.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val contentUri =
                    FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.FileProvider",
                        apkFile
                    )
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
            }
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, "待安装的文件不存在", Toast.LENGTH_SHORT).show()
        }
    }

    fun installApkPath(activity: FragmentActivity, apkFilePath: String) {
        return installApk(activity, File(apkFilePath))
    }

    /**
     * 打开QQ临时对话，或qq号码、群号码的资料页。
     */
    fun openQqProfile(
        context: Context,
        type: Int,
        qqnum: CharSequence
    ) {
        var url: String? = null
        // Type 0 builds a temporary-chat URL, 1 a personal card, and 2 a group card. Any other
        // value leaves url null, and the method returns without starting anything.
        when (type) {
            0 -> {
                // 发起QQ临时对话
                url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqnum
            }
            1 -> {
                // 查看QQ好友
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqnum + "&card_type=person&source=qrcode"
            }
            2 -> {
                // 查看群名片
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqnum + "&card_type=group&source=qrcode"
            }
        }
        if (url == null) {
            return
        }
        // The intent is pinned to one package, so startActivity throws ActivityNotFoundException
        // when that app is not installed.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.tencent.mobileqq")
        context.startActivity(intent)
    }

}
