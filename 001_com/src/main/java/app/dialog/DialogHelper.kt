/*
 * Builds and shows the app's AlertDialogs: about, help, donate, introduction, packaging result and
 * icon-scale editing, plus shared dismiss-only button listeners and a short toast helper. Each
 * show method builds its dialog and shows it at once, and only showPackDoneDialog returns the
 * dialog. The donate flow opens a second dialog with an image that can be saved. The scale editor
 * previews a local scale value and copies it into the VersionInfo only on save.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.drawToBitmap
import androidx.fragment.app.FragmentActivity
import app.share.AppIntentHelper
import app.share.FileShareHelper
import app.util.ImageSaver
import com.google.android.material.slider.Slider
import com.ml.custom.icon.R
import com.ml.custom.icon.databinding.DialogEditScaleBinding
import com.ml.custom.icon.db.VersionInfo
import com.pelmevex.basewheel.base.WebActivity

object DialogHelper {
    fun showAboutDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("关于")
        builder.setMessage("做个图标包内测中,欢迎加群进行内测体验")
        builder.setNegativeButton("加群") { _, _ ->
            AppIntentHelper.openQqProfile(context, 2, "123456789")
        }
        builder.setPositiveButton("我知道了", OkDismissListener)
        builder.create().show()
    }

    fun showHelpDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.about_tip))
        builder.setTitle(context.getString(R.string.about_help))
        builder.setPositiveButton("我知道了",null)
        builder.show()
    }

    fun showDonateDialog(context: Context) {
        val donateDialog = AlertDialog.Builder(context)
        donateDialog.setTitle("捐赠")
        donateDialog.setAdapter(
            ArrayAdapter(
                context, android.R.layout.simple_list_item_1, arrayOf(
                    "微信",
                    "支付宝"
                )
            )
        ) { di: DialogInterface, i: Int ->
            if (i == 1) {
                // The second list entry (index 1) opens a web page; any other index builds the
                // image dialog below.
                WebActivity.start(context, "https://qr.alipay.com/example")
            } else {
                val wechatDialog = AlertDialog.Builder(context)
                wechatDialog.setTitle("微信捐赠")
                wechatDialog.setMessage("长按保存图片,打开微信扫一扫")
                wechatDialog.setView(R.layout.layout_wx_donate)
                val dialog = wechatDialog.create()
                dialog.show()
                // The lookup runs after show(), once the dialog has built the view given to
                // setView; the result is nullable, so the listener is attached only when the view
                // is found.
                val img = dialog.findViewById<ImageView>(R.id.img_wx_donate)
                img?.setOnLongClickListener {
                    // The view's current pixels are saved as a bitmap; a toast appears only when
                    // ImageSaver returns non-null, and a null result shows nothing.
                    val save = ImageSaver.saveBitmap(context, it.drawToBitmap())
                    if (save != null) {
                        showToast(context, "保存成功")
                    }
                    true
                }
                val win: Window? = dialog.window
                val metrics = context.resources.displayMetrics
                // Resized after show(): the width is 90% of the screen width and the height is 80%
                // of that, e.g. a 1080 px screen gives 972 by 777 (777.6 truncated).
                val width = metrics.widthPixels * 0.9
                val height = (width * 0.8).toInt()
                win?.setLayout(width.toInt(), height)
            }
            // The choice list closes after either entry, while the image dialog is separate and
            // stays open.
            di.dismiss()
        }
        donateDialog.create().show()
    }

    fun showIntroDialog(context: Context) {
        val intro = AlertDialog.Builder(context)
        intro.setTitle("介绍")
        intro.setMessage(
            "已有功能:自定义包名,打包App,"
                    + "自定义App图标/名称/版本号," +
                    "多系统适配,获取安装的第三方图标包图标\n"
        )
        intro.show()

    }

    fun showPackDoneDialog(context: FragmentActivity, pair: Pair<Int, String>) : AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("打包完成")
        // pair.second is the apk path shown here and used by the install and share buttons.
        builder.setMessage("打包已经完成,文件路径为:" + pair.second)
        builder.setPositiveButton("安装") { di, _ ->
            AppIntentHelper.installApkPath(context, pair.second)
            di.dismiss()
        }
        builder.setNeutralButton("取消", NeutralDismissListener)
        builder.setNegativeButton("分享") { di, _ ->
            FileShareHelper.shareFilePath(context, pair.second, "分享apk")
            di.dismiss()
        }
        // Back and outside taps do not close it, so one of the three buttons, each of which
        // dismisses, must be used.
        builder.setCancelable(false)
        return builder.show()
    }

    fun showEditScaleDialog(
        context: Context,
        versionInfo: VersionInfo,
        onSave: () -> Unit
    ) {
        val dialogBinding = DialogEditScaleBinding.inflate(LayoutInflater.from(context))
        // A local working copy: slider moves change only this value and the preview, and
        // versionInfo is written only on save.
        var scale = versionInfo.scale
        // Material's Slider rejects a value outside its range or off its step, so the stored scale
        // must fit the slider set up in the layout.
        dialogBinding.sliderScale.value = scale
        dialogBinding.ivContainer.scaleX = scale
        dialogBinding.ivContainer.scaleY = scale
        // The listener is registered after the initial value is set, so the starting preview is
        // applied by hand just above.
        dialogBinding.sliderScale.addOnChangeListener { slider, value, fromUser ->
            scale = value
            dialogBinding.ivContainer.scaleX = scale
            dialogBinding.ivContainer.scaleY = scale
        }
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.adjust_icon_scale_tip))
        builder.setTitle(context.getString(R.string.adjust_icon_scale_title))
        builder.setView(dialogBinding.root)
        builder.setPositiveButton("保存") { di: DialogInterface, i: Int ->
            versionInfo.scale = scale
            onSave.invoke()
            di.dismiss()
        }
        // Cancel dismisses without touching versionInfo or calling onSave.
        builder.setNegativeButton("取消", CancelDismissListener)
        builder.show()
    }

    /**
     * The three listeners below only dismiss the dialog; each is an object, so one shared instance
     * serves every dialog.
     */
    object NeutralDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    object CancelDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    object OkDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    fun showToast(context: Context, s: String) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
    }
}
