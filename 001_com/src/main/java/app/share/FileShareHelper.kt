/*
 * Shares an existing file through the system chooser, using a FileProvider content Uri on Android
 * N and later and a file Uri before that. If the file is missing, it shows a toast instead.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * 分享文件调用的工具类
 */
object FileShareHelper {

    fun shareFile(context: Context, file: File, title: String = "分享文件") {
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_SEND)
            var uri: Uri? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.FileProvider",
                    file
                )
            } else {
                uri = Uri.fromFile(file)
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "*/*"
            // Assigning flags replaces any earlier flags, so the read grant is added afterwards.
            // The grant lets the chosen app open the content Uri.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, title))
        } else {
            Toast.makeText(context, "分享的文件不存在", Toast.LENGTH_SHORT).show()
        }
    }

    fun shareFilePath(context: Context, filePath: String, title: String) {
        return shareFile(context, File(filePath), title)
    }

}
